/*
 * A comment row view that inflates its layout into itself, binds the views through ButterKnife and
 * fills them from the DiscussBean handed to setDiscussBean. Taps become EventBus posts, and the
 * answers come back as events that change the same bean and redraw the like or reply part. The row
 * listens only between onAttachedToWindow and onDetachedFromWindow, so a row off screen misses
 * events and shows whatever its bean holds when it is bound again.
 */
package com.peldadex.kitapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.SubAdapter;
import com.peldadex.kitapp.bean.DiscussLikeEvent;
import com.peldadex.kitapp.bean.DiscussLikeSendEvent;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.bean.DiscussReplyEvent;
import com.peldadex.kitapp.bean.DiscussSubEvent;
import com.peldadex.kitapp.listener.IDiscussLayout;
import com.peldadex.kitapp.ui.UserOtherActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One comment row (root of adapter_discuss_grid_item), for items and videos alike: the author,
 * the comment, its like count and its replies through SubAdapter. A tap on the comment asks the
 * screen for a reply (DiscussReplyEvent), a tap on the like asks it to send the like
 * (DiscussLikeSendEvent); the screen's answers come back as DiscussLikeEvent and DiscussSubEvent.
 */
public class DiscussItem extends LinearLayout implements IDiscussLayout {

    private static final String TAG = DiscussItem.class.getSimpleName();

    @BindView(R.id.user_headImg)
    CircleImageView userHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.sub_recyclerView)
    RecyclerView subRecyclerView;
    /**
     * Kept for Glide and for starting UserOtherActivity; it is the context the row was built with.
     */
    Context mContext;

    /**
     * The shown comment; null until setDiscussBean gets a non-null bean, and each handler returns
     * early while it is null.
     */
    private DiscussListBean.DiscussBean discussBean;
    private SubAdapter subAdapter;

    public DiscussItem(Context context) {
        super(context);
        mContext = context;
        initUI();
    }

    public DiscussItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI();
    }

    public DiscussItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initUI();
    }

    /**
     * Runs from every constructor, so the reply list and its adapter exist before the first
     * setDiscussBean.
     */
    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_grid_discuss, this, true);
        ButterKnife.bind(this);
        subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner reply list does not take part in the outer list's
        // scrolling.
        subRecyclerView.setNestedScrollingEnabled(false);
        subAdapter = new SubAdapter(null);
        subRecyclerView.setAdapter(subAdapter);
    }

    @Override
    public void setDiscussBean(DiscussListBean.DiscussBean discussBean) {
        this.discussBean = discussBean;
        // A null bean clears the field but leaves the old views as they are.
        if (discussBean == null) {
            return;
        }
        // A failed image load must not stop the rest of the row from being filled.
        try {
            GlideLoadUtils.getInstance().glideAvatarLoad(mContext, discussBean.getHeadimg(), userHeadImg, R.mipmap.headdfault);
        } catch (Exception e) {
        }
        tvName.setText(discussBean.getNick_name());
        tvContent.setText(discussBean.getContent());
        tvTime.setText(discussBean.getCreate_time());
        showLike();
        // The replies are kept on the bean, so one added here survives a rebind.
        if (discussBean.getSub_list() == null) {
            discussBean.setSub_list(new ArrayList<DiscussListBean.SubBean>());
        }
        showSub();
    }

    /**
     * is_like 0 shows the grey thumb, any other value the yellow one.
     */
    private void showLike() {
        tvLike.setText(BaseTextUtil.intChange2Str(discussBean.getLike_num()));
        ivLike.setImageResource(discussBean.getIs_like() == 0 ? R.mipmap.img_like_gray : R.mipmap.img_like_yellow);
    }

    private void showSub() {
        // The adapter gets the bean's own list, so a reply added to it in onMessageEvent shows
        // after this redraw.
        subAdapter.setDatas(discussBean.getSub_list());
        subAdapter.notifyDataSetChanged();
        subRecyclerView.setVisibility(discussBean.getSub_list().isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Never returns null: with no bean set it logs and hands back a fresh empty DiscussBean, which
     * is not stored.
     */
    @Override
    public DiscussListBean.DiscussBean getDiscussBean() {
        DiscussListBean.DiscussBean discussBean = this.discussBean;
        if (discussBean == null) {
            L.d(TAG, "error DiscussBean is null!");
            discussBean = new DiscussListBean.DiscussBean();
        }
        return discussBean;
    }

    /**
     * The like of this comment was sent: the bean already holds the new count and state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussLikeEvent event) {
        // Events reach every attached row, so the cid match picks the one row whose comment was
        // liked.
        if (discussBean != null && event.data != null && discussBean.getCid().equals(event.data.getCid())) {
            discussBean.setLike_num(event.data.getLike_num());
            discussBean.setIs_like(event.data.getIs_like());
            showLike();
        }
    }

    /**
     * A reply was posted; the id is the cid of the comment it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussSubEvent event) {
        if (discussBean != null && event.data != null && discussBean.getCid().equals(event.id)) {
            // setDiscussBean made sure the list exists, so add cannot hit a null list here.
            discussBean.getSub_list().add(event.data);
            showSub();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only rows on screen take the events.
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when the same subscriber registers twice, hence the check above.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.user_headImg, R.id.tv_content, R.id.ll_like})
    public void onClick(View v) {
        // Taps on a row with no bean, or ones that isFastClick rejects, do nothing.
        if (discussBean == null || BaseApplication.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.user_headImg:
                UserOtherActivity.start(mContext, discussBean.getMid());
                break;
            case R.id.tv_content:
                // The row does not send anything itself; the screen handling this event answers
                // with DiscussSubEvent.
                EventBus.getDefault().post(new DiscussReplyEvent(discussBean));
                break;
            case R.id.ll_like:
                EventBus.getDefault().post(new DiscussLikeSendEvent(discussBean));
                break;
        }
    }
}
