/*
 * Drives a RecyclerView of videos. A refresh layout pushes pages through notifyDataChanged, and
 * onBindViewHolder fills each row from a VideoBean and attaches three click paths. Tapping the row
 * opens the detail screen, and tapping the more icon posts an unsave event on the default
 * EventBus. The swipe menu's delete button sends a delete request, and a successful reply removes
 * that row. The single datas list is shared by binding, counting, paging and deletion, and getData
 * returns that same list.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.bean.VideoUnSaveEvent;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.time.BaseTimeUtil;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<VideoBean>> {
    private List<VideoBean> datas;
    private Context context;
    /**
     * Only the value 1 shows the more icon. The Activity-taking constructor fixes it at 0.
     */
    int type;
    private final BaseRefreshLayout<List<VideoBean>> baseRefreshLayout;
    /**
     * Used only for the image loads. It is null when the first constructor is given a context that
     * is not an Activity.
     */
    private Activity activity;

    public VideoPlayListAdapter(Context context, BaseRefreshLayout<List<VideoBean>> baseRefreshLayout, int type) {
        this.datas = new ArrayList<>();
        this.context = context;
        this.type = type;
        this.baseRefreshLayout = baseRefreshLayout;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Takes the Activity separately from the context, so image loads can use it whatever kind of
     * context is passed. Rows built by this constructor keep the more icon hidden.
     */
    public VideoPlayListAdapter(Context context, BaseRefreshLayout<List<VideoBean>> baseRefreshLayout, Activity activity) {
        this.datas = new ArrayList<>();
        this.context = context;
        this.type = 0;
        this.baseRefreshLayout = baseRefreshLayout;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.include_grid_videoplay, parent, false);
        return new VideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder viewHolder = (VideoListViewHolder) holder;
        VideoBean bean = datas.get(position);
        // An exception while starting either image load is swallowed, so the text and listeners
        // below are still set for the row.
        try {
            GlideLoadUtils.getInstance().glideCropLoad(activity, bean.getCover_image(), viewHolder.ivVideo, R.mipmap.bg_replaceimg_w);
            GlideLoadUtils.getInstance().glideAvatarLoad(activity,bean.getHeadimg(),viewHolder.userHeadImg,R.mipmap.headdfault);
        } catch (Exception e) {

        }
        // Swipe is re-enabled on every bind because holders are reused between positions.
        viewHolder.sml.setSwipeEnable(true);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvName.setText(bean.getNick_name());
        viewHolder.tvPlaynum.setText(BaseTextUtil.intChange2Str(bean.getPlay_num()));
        viewHolder.tvMessage.setText(BaseTextUtil.intChange2Str(bean.getContent_num()));
        // The duration is scaled by 1000 to milliseconds for formatMs. For example, a duration of
        // 12.5 becomes 12500.
        viewHolder.tvTime.setText(BaseTimeUtil.formatMs((long) (bean.getDuration() * 1000.0F)));
        if (type == 1) {
            viewHolder.ivMore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMore.setVisibility(View.INVISIBLE);
        }
        // Each listener captures this bind's bean, so a rebind replaces it with one for the new
        // row. isFastClick drops taps that come too soon after a previous one.
        viewHolder.llVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                VideoDetailActivity.start(context, bean.getId());
            }
        });
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // The adapter does not drop the row here. Removal is left to whoever handles
                // VideoUnSaveEvent.
                VideoUnSaveEvent event = new VideoUnSaveEvent(bean);
                EventBus.getDefault().post(event);
            }
        });
        viewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDel(bean, viewHolder);
            }
        });
    }


    /**
     * The id is encoded into the single dbd_data parameter. The row is removed only when the reply
     * code is 200, at the bean's position when the reply arrives (the holder may show another row
     * by then), and only while the bean is still in the list.
     */
    private void sendDel(VideoBean bean, final VideoListViewHolder viewHolder) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("id", bean.getId());
        httpParams.put("dbd_data", encode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEND_PLAY_DEL, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                int position = datas.indexOf(bean);
                if (data.getCode() == 200 && position >= 0) {
                    datas.remove(position);
                    // notifyItemRemoved updates only that row and shifts later positions, instead
                    // of redrawing the whole list.
                    notifyItemRemoved(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void notifyDataChanged(List<VideoBean> datas, boolean isRefresh) {
        // A refresh replaces the contents, and otherwise the page is appended. For example, 10
        // rows plus a 10-item page gives 20. A null page throws in addAll.
        if (isRefresh)
            this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<VideoBean> getData() {
        // Returns the live list, so a caller that edits it changes what the adapter counts and
        // binds.
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }


    /**
     * The fields are package-private so that the binding class can assign them. ButterKnife.bind
     * fills them from the row view when the holder is built.
     */
    static class VideoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smContentView)
        RelativeLayout llVideoList;
        @BindView(R.id.iv_video)
        RoundedImageView ivVideo;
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
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.sml)
        SwipeHorizontalMenuLayout sml;
        @BindView(R.id.btn_del)
        Button btnDel;

        VideoListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
