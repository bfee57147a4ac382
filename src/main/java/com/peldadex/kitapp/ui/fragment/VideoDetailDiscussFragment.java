/*
 * Shows the comments on one video and lets the user reply and like. The video detail and msgId
 * come from the arguments, and setupUI loads the first page into a RecyclerView inside a
 * NestedScrollView, with a SmartRefreshLayout footer for loading more. Each successful page is
 * appended to list and the adapter is rebuilt. index counts loaded pages, and count holds the
 * server's total, which onLoadMore compares with the list size. Reply, sub-reply and like requests
 * arrive as EventBus events, received only between lazy resume and pause, and open a ReplyDialog
 * or send a like. A DiscussEvent restarts paging from the first page.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.DiscussAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.OneKeyLogin;
import com.peldadex.kitapp.bean.DiscussEvent;
import com.peldadex.kitapp.bean.DiscussLikeBean;
import com.peldadex.kitapp.bean.DiscussLikeEvent;
import com.peldadex.kitapp.bean.DiscussLikeSendEvent;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.bean.DiscussReplyEvent;
import com.peldadex.kitapp.bean.DiscussReplySubEvent;
import com.peldadex.kitapp.bean.VideoDetailBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.dialog.ReplyDialog;
import com.peldadex.kitapp.util.AppLoginControl;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论
 */

public class VideoDetailDiscussFragment extends AutoLazyFragment implements AdvRefreshListener, ReplyDialog.ReplyDialogListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    private VideoDetailBean videoDetailBean;
    private ReplyDialog.ReplyDialogListener mReplyListener;
    /**
     * Every comment loaded so far; rePage swaps in a new empty list.
     */
    List<DiscussListBean.DiscussBean> list = new ArrayList<>();

    /**
     * index is the zero-based count of pages loaded, and getPageData sends it plus one as the page
     * number; count is the total reported by the server.
     */
    int index;
    int count;
    /**
     * Sent with each list request as "msgid".
     */
    int msgId;

    /**
     * The detail bean and msgId go in the arguments, so a fragment recreated by the system keeps
     * them. They are read when the view is created; before that getPageData returns at once.
     */
    public static VideoDetailDiscussFragment getInstance(VideoDetailBean playerBean, int msgId) {
        VideoDetailDiscussFragment videoDetailDiscussFragment = new VideoDetailDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", playerBean);
        bundle.putInt("msgId", msgId);
        videoDetailDiscussFragment.setArguments(bundle);
        return videoDetailDiscussFragment;
    }



    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_discuss);
        // The detail bean must be read before setupUI, because getPageData does nothing without
        // it.
        videoDetailBean = (VideoDetailBean) getArguments().getSerializable("detail");
        msgId = getArguments().getInt("msgId");
        setupUI();
    }

    private void setupUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the NestedScrollView does the scrolling, so load-more is
        // triggered by the scroll listener below rather than by the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        ClassicsFooter footer = new ClassicsFooter(mContext);
        refreshLayout.setRefreshFooter(footer);
        smartRefreshView();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到底了
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    refreshLayout.autoLoadMore();
                }
            }
        });
        // index is 0 here, so page 1 is requested.
        getPageData(index);


    }


    private void smartRefreshView() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends its animation; no data is reloaded.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More remains while the total exceeds what is held: total 25 with 20 loaded
                // (index 2) requests page 3. The footer is finished as soon as the request starts,
                // not when it returns.
                if (count > list.size()) {
                    getPageData(index);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }


            }
        });
    }


    /**
     * Clears the list and page counter before asking for the first page again; the old adapter
     * stays on screen until the response replaces it.
     */
    public void rePage() {
        list = new ArrayList<>();
        index = 0;
        getPageData(0);
    }


    @Override
    public void getPageData(final int requestPageNo) {
        // Returns before the view is created, or when no detail was passed in.
        if (videoDetailBean == null) {
            return;
        }

        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("types", 2);
        paramsEncode.put("fromid", videoDetailBean.getData().getId());
        paramsEncode.put("msgid", msgId);
        // The zero-based page index becomes the server's one-based page number.
        paramsEncode.put("page", requestPageNo + 1);
        paramsEncode.put("offset", 10);
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.LIST_COMMENT, new HttpJsonCallBackRasDialog<DiscussListBean>() {
            @Override
            public void onDataSuccess(DiscussListBean data) {
                if (data != null && data.getData() != null) {
                    // index advances only when data arrives, so a failed page is asked for again
                    // with the same number.
                    index++;
                    count = data.getData().getCount();

                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        list.add(data.getData().getList().get(i));
                    }
                    // A new adapter over the whole list is set after every page, so all rows are
                    // bound again.
                    DiscussAdapter discussAdapter = new DiscussAdapter(list, mContext);
                    recyclerView.setAdapter(discussAdapter);


                }
            }

        });

    }


    private void sendLike(DiscussListBean.DiscussBean discussBean) {

        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("types", 2);
        paramsEncode.put("fromid", videoDetailBean.getData().getId());
        paramsEncode.put("cid", discussBean.getCid());
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.COMMIT_LIKE, new HttpJsonCallBackRasDialog<DiscussLikeBean>() {
            @Override
            public void onDataSuccess(DiscussLikeBean data) {
                // On code 200 the comment bean is updated in place and a DiscussLikeEvent is
                // posted so subscribers can redraw it; otherwise the server's message is toasted.
                if (data.getCode() == 200) {
                    discussBean.setLike_num(data.getData().getLike_num());
                    discussBean.setIs_like(data.getData().getIs_like());
                    EventBus.getDefault().post(new DiscussLikeEvent(discussBean));
                } else {
                    T.s(mContext, data.getMsg());
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {

                T.s(mContext, strMsg);
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strJson) {

            }
        });

    }


    @OnClick({R.id.ll_discuss})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_discuss:
                // Without a login the login flow opens instead of the dialog.
                if (AppLoginControl.isLogin()) {
                    // Set while a dialog is open; ok and cancel act only while it is set and then
                    // clear it.
                    mReplyListener = this;
                    // The current text of tvDiscuss is passed in as the dialog's draft, and 2
                    // matches the "types" value used in the requests.
                    new ReplyDialog().showCommitDialog(mContext, videoDetailBean.getData().getId(), 2, tvDiscuss.getText().toString().trim(), mReplyListener);
                } else {
                    OneKeyLogin.getInstance(mActivity, mContext);
                }


                break;
        }
    }


    /**
     * 点击确定发送评论
     *
     * @param msg 输入框内容
     */
    @Override
    public void ok(String msg) {

        // Only copies the dialog text back into tvDiscuss, keeping it as the draft for the next
        // dialog.
        if (mReplyListener != null) {
            tvDiscuss.setText(msg);
            mReplyListener = null;
        }

    }


    /**
     * 点击取消
     *
     * @param msg 输入框内容
     */
    @Override
    public void cancel(String msg) {


        // Same as ok: the typed text is kept as the draft.
        if (mReplyListener != null) {
            tvDiscuss.setText(msg);
            mReplyListener = null;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussReplyEvent discussReplyEvent) {
        // Reply to a comment, with the same login check as the comment button.
        if (AppLoginControl.isLogin()) {
            mReplyListener = this;
            new ReplyDialog().showReplyDialog(mContext, videoDetailBean.getData().getId(), discussReplyEvent.data, 2, tvDiscuss.getText().toString().trim(), mReplyListener);
        } else {
            OneKeyLogin.getInstance(mActivity, mContext);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussReplySubEvent discussReplySubEvent) {
        // Reply to a sub-reply, opened through showReplySubDialog with the same login check.
        if (AppLoginControl.isLogin()) {
            mReplyListener = this;
            new ReplyDialog().showReplySubDialog(mContext, videoDetailBean.getData().getId(), discussReplySubEvent.data, 2, tvDiscuss.getText().toString().trim(), mReplyListener);
        } else {
            OneKeyLogin.getInstance(mActivity, mContext);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussLikeSendEvent discussLikeSendEvent) {
        // A like is sent only for a logged-in user.
        if (AppLoginControl.isLogin()) {
            sendLike(discussLikeSendEvent.data);
        } else {
            OneKeyLogin.getInstance(mActivity, mContext);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussEvent discussEvent) {
        // Any change to the comments reloads them from the first page.
        changeDiscuss(discussEvent);
    }


    private void changeDiscuss(DiscussEvent discussEvent) {
        rePage();
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Events posted while the fragment is paused are not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // The isRegistered check stops unregister from failing if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
