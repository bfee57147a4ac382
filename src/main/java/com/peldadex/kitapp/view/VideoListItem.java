/*
 * Custom row view that inflates a video-card layout into itself, binds its child views through
 * ButterKnife and fills them from a VideoBean: cover and avatar images through GlideLoadUtils,
 * plus title, author name, play and comment counts, and duration. The bean is kept in a field so
 * the IVideoLayout getter can return it later.
 */
package com.peldadex.kitapp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.listener.IVideoLayout;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.liang530.log.L;
import com.liang530.time.BaseTimeUtil;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;

public class VideoListItem extends RelativeLayout implements IVideoLayout {
    private static final String TAG = VideoListItem.class.getSimpleName();


    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_headImg)
    CircleImageView userHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_playnum)
    TextView tvPlaynum;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_time)
    TextView tvTime;

    VideoBean videoBean;
    Context context;

    /**
     * Passed to the image loader; only the (Context, Activity) constructor sets it, while the
     * attribute-set constructors leave it null.
     */
    Activity mActivity;

    public VideoListItem(Context context,Activity mActivity) {
        super(context);
        this.context=context;
        this.mActivity=mActivity;
        initUI();
    }

    public VideoListItem(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        initUI();
    }

    public VideoListItem(Context context,AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.context=context;
        initUI();
    }



    /**
     * Inflating with attachToRoot true makes the layout's children direct children of this view,
     * and ButterKnife.bind must follow so its id lookups find them before setVideoBean uses the
     * fields.
     */
    private void initUI() {
         LayoutInflater.from(getContext()).inflate(R.layout.include_grid_videomain,this,true);
       ButterKnife.bind(this);
    }

    public void setType(VideoBean videoBean,int viewType)
    {
        this.videoBean=videoBean;
        setVideoBean(this.videoBean);

    }


    @Override
    public void setVideoBean(VideoBean videoBean) {
        this.videoBean= videoBean;
        if (videoBean == null)
            return;

        // Any exception from either image load is caught and ignored, so the text fields below are
        // still filled.
        try {
            GlideLoadUtils.getInstance().glideCropLoad(mActivity, videoBean.getCover_image(), ivVideo, R.mipmap.bg_replaceimg_w);
            GlideLoadUtils.getInstance().glideAvatarLoad(mActivity, videoBean.getHeadimg(), userHeadImg, R.mipmap.headdfault);

        } catch (Exception e) {
        }
        tvTitle.setText(videoBean.getTitle());
        tvName.setText(videoBean.getNick_name());
        tvPlaynum.setText(BaseTextUtil.intChange2Str(videoBean.getPlay_num()));
        tvMessage.setText(BaseTextUtil.intChange2Str(videoBean.getContent_num()));
        // Duration is scaled by 1000 and truncated to whole milliseconds, e.g. 2.5 becomes 2500,
        // before formatting.
        tvTime.setText(BaseTimeUtil.formatMs((long) (videoBean.getDuration() * 1000.0F)));

    }

    @Override
    public VideoBean getVideoBean() {
        // With no bean set, logs and returns a new empty VideoBean instead of null; it is not
        // stored, so each such call returns a separate instance.
        VideoBean videoBean = this.videoBean;
        if(videoBean == null)
        {
            L.d(TAG,"error gameBeam is null!");
            videoBean = new VideoBean();

        }

        return videoBean;
    }


}
