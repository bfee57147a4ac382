/*
 * Shows one stored item's detail page: it fetches the item by the "id" extra, fills a banner,
 * rating row, attribute rows and two horizontal member lists, then pages in comments beneath them.
 * Control runs onCreate → setupUI → sendInfo, whose success stores storageDetailBean and calls
 * setupData, which finally calls getPageData for the first comment page. Later pages load when the
 * NestedScrollView reaches its bottom, and paging state lives in list, index and count, which
 * rePage resets when a DiscussEvent arrives. Reply, like and rating actions require login and go
 * through dialogs and EventBus events, which are received only between onResume and onPause.
 * Sharing builds ShareSDK parameters per chosen platform and reports the outcome through a
 * main-thread Handler as toasts.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.BannerDetailAdapter;
import com.peldadex.kitapp.adapter.DiscussAdapter;
import com.peldadex.kitapp.adapter.StorageEditAdapter;
import com.peldadex.kitapp.adapter.StoragePicAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.base.OneKeyLogin;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.DiscussEvent;
import com.peldadex.kitapp.bean.DiscussLikeBean;
import com.peldadex.kitapp.bean.DiscussLikeEvent;
import com.peldadex.kitapp.bean.DiscussLikeSendEvent;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.bean.DiscussReplyEvent;
import com.peldadex.kitapp.bean.DiscussReplySubEvent;
import com.peldadex.kitapp.bean.StarPostBean;
import com.peldadex.kitapp.bean.StorageDetailBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.dialog.RatingStarDialog;
import com.peldadex.kitapp.ui.dialog.ReplyDialog;
import com.peldadex.kitapp.ui.dialog.ShareDialog;
import com.peldadex.kitapp.util.AppLoginControl;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.ratingbar.BaseRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for the rating dialog, the comment paging contract, the reply
 * dialog and ShareSDK share results, so each dialog or platform is handed `this`.
 */
public class StorageDetailActivity extends MyBaseActivity implements RatingStarDialog.ConfirmDialogListener, AdvRefreshListener, ReplyDialog.ReplyDialogListener, PlatformActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.iv_returnimg)
    ImageView ivReturnImg;
    @BindView(R.id.iv_shareimg)
    ImageView ivShareimg;
    @BindView(R.id.iv_share)
    RelativeLayout ivShare;
    @BindView(R.id.barview)
    View barView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.bannerview)
    Banner bannerView;
    @BindView(R.id.tv_storage_name)
    TextView tvStorageName;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.baseratingbar)
    BaseRatingBar baseratingBar;
    @BindView(R.id.tv_ismark)
    TextView tvIsMark;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.ll_cname)
    LinearLayout llCname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.tv_portion)
    TextView tvPortion;
    @BindView(R.id.ll_portion)
    LinearLayout llPortion;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.ll_factory)
    LinearLayout llFactory;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.ll_series)
    LinearLayout llSeries;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.ll_works)
    LinearLayout llWorks;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_arrow)
    LinearLayout llArrow;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.edit_recyclerView)
    RecyclerView editRecyclerView;
    /**
     * Created only when the member edit list is non-empty, so it stays null for items without
     * edits.
     */
    StorageEditAdapter storageEditAdapter;
    @BindView(R.id.pic_recyclerView)
    RecyclerView picRecyclerView;
    StoragePicAdapter storagePicAdapter;
    /**
     * Set only by a successful detail request; every method that reads item id, pictures or share
     * text depends on it being present.
     */
    private StorageDetailBean storageDetailBean;
    /**
     * Accumulates comments across all loaded pages; each successful page appends here and a new
     * DiscussAdapter is built over the whole list.
     */
    List<DiscussListBean.DiscussBean> list = new ArrayList<>();
    /**
     * Plain picture URLs taken from the item's pics, handed to the full-screen viewer so the
     * clicked banner position maps to the same index.
     */
    ArrayList<String> arrayList;
    /**
     * Item id from the launching intent, used for the detail request and passed to the edit,
     * report and message screens.
     */
    int storageId;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.tv_picall)
    TextView tvPicall;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    /**
     * 1 means the "other" attribute block is collapsed and the arrow points down, 2 means
     * expanded; changeOther flips between them.
     */
    int isOther;
    /**
     * index is the number of comment pages already loaded and becomes the next page minus one;
     * count is the server's total comment count used to stop load-more.
     */
    int page, index, count;
    /**
     * Non-null only while a rating dialog opened here is pending; ok and cancel act only when it
     * is set and then clear it.
     */
    private RatingStarDialog.ConfirmDialogListener mStarListener;
    /**
     * Same role for reply dialogs: set just before a reply dialog opens and cleared by its ok or
     * cancel.
     */
    private ReplyDialog.ReplyDialogListener mReplyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_detail);
        ButterKnife.bind(this);
        // Initialized before setupUI so the later platform lookups in onShare work against an
        // initialized SDK.
        ShareSDK.initSDK(mContext);
        setupUI();
    }

    private void setupUI() {
        Intent intent = getIntent();
        // Both extras default to 0 when absent; start(Context, int) never sets "msgid", so comment
        // requests then send msgid 0.
        storageId = intent.getIntExtra("id", 0);
        msgId = intent.getIntExtra("msgid", 0);
        ivShare.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The comment list sits inside the NestedScrollView, so its own scrolling is off and
        // load-more is triggered manually from the scroll listener below.
        recyclerView.setNestedScrollingEnabled(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(mContext);
        refreshLayout.setRefreshFooter(classicsFooter);
        // Set before sendInfo so setupData renders the "other" block collapsed on first bind.
        isOther = 1;
        sendInfo();
        smartRefreshView();
        // Fades the toolbar from transparent to white over the banner's height while the status
        // bar strip fades from black to clear, and swaps icons and status bar mode at both ends.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top the toolbar is fully transparent and light icons plus dark status bar
                // mode are used; bartype 0 records this for onResume.
                if (scrollY <= 0) {
                    toolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    barView.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    ivReturnImg.setImageResource(R.mipmap.return_bg);
                    ivShareimg.setImageResource(R.mipmap.share_bg);
                    bartype = 0;
                    StatusBarUtil.setDarkMode(mActivity);
                } else if (scrollY > 0 && scrollY <= bannerView.getHeight()) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
                    // Alpha grows linearly with scroll: with a 600 px banner and scrollY 150,
                    // scale is 0.25, toolbar alpha 63 and strip alpha (int)(255 - 63.75) = 191.
                    float scale = (float) scrollY / bannerView.getHeight();
                    float alpha = (255 * scale);
                    toolBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    barView.setBackgroundColor(Color.argb((int) (255 - alpha), 0, 0, 0));
                } else {    //滑动到banner下面设置普通颜色
                    // Past the banner the toolbar is opaque white with dark icons; bartype 1 makes
                    // onResume restore light status bar mode.
                    toolBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    barView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    ivReturnImg.setImageResource(R.mipmap.return_new_1);
                    ivShareimg.setImageResource(R.mipmap.share_black);
                    bartype = 1;
                    StatusBarUtil.setLightMode(mActivity);
                }
                // Equal means the scroll has hit the bottom (content height minus viewport
                // height); this asks the refresh layout to run onLoadMore for the next comment
                // page.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    refreshLayout.autoLoadMore();
                }

            }
        });
    }

    /**
     * Requests the item detail; the id is wrapped in an HttpParamsEncode and sent as the single
     * "dbd_data" parameter, the same pattern every request here uses.
     */
    private void sendInfo() {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("id", storageId);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.STORAGE_DETAIL, new HttpJsonCallBackRasDialog<StorageDetailBean>() {
                    @Override
                    public void onDataSuccess(final StorageDetailBean data) {
                        // A response without data leaves the page unbound and no comment request
                        // is made, since getPageData is only reached through setupData.
                        if (data.getData() != null) {
                            storageDetailBean = data;
                            setupData();
                        }
                    }
                });
    }

    /**
     * Starts paging over with a fresh list and index 0; the adapter already on screen keeps the
     * old list until the next successful page installs a new adapter.
     */
    public void rePage() {
        // 恢复分页
        list = new ArrayList<DiscussListBean.DiscussBean>();
        index = 0;
        getPageData(0);
    }

    /**
     * Loads one page of 10 comments for this item; the parameter only chooses the requested page,
     * while the field index is what advances on success.
     */
    @Override
    public void getPageData(int index) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode params = new HttpParamsEncode();
        params.put("types", 1);
        // Reads the item id from storageDetailBean, so this must run only after the detail request
        // has succeeded.
        params.put("fromid", storageDetailBean.getData().getId());
        params.put("msgid", msgId);
        // Pages are 1-based on the server: index 0 requests page 1, index 1 requests page 2.
        params.put("page", index + 1);
        params.put("offset", 10);
        httpParams.put("dbd_data", params.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.LIST_COMMENT, new HttpJsonCallBackRasDialog<DiscussListBean>() {
                    @Override
                    public void onDataSuccess(final DiscussListBean data) {
                        if (data != null && data.getData() != null) {
                            // The field is incremented, not the parameter, so the next load-more
                            // asks for the following page.
                            StorageDetailActivity.this.index = StorageDetailActivity.this.index + 1;
                            StorageDetailActivity.this.count = data.getData().getCount();
                            for (int i = 0; i < data.getData().getList().size(); i++) {
                                list.add(data.getData().getList().get(i));
                            }
                            // A new adapter over the full accumulated list is set on each success,
                            // which redraws every loaded comment.
                            DiscussAdapter discussAdapter = new DiscussAdapter(list, mContext);
                            StorageDetailActivity.this.recyclerView.setAdapter(discussAdapter);
                        }
                    }
                });
    }

    /**
     * Binds every view from storageDetailBean and ends by requesting comments; it is also rerun
     * after a rating succeeds to refresh the rating row.
     */
    private void setupData() {
        arrayList = new ArrayList<>();
        // Only the URLs are kept for the picture viewer; the banner adapter receives the full
        // picture objects.
        for (int i = 0; i < storageDetailBean.getData().getPics().size(); i++) {
            arrayList.add(storageDetailBean.getData().getPics().get(i).getPic());
        }

        bannerView.setAdapter(new BannerDetailAdapter(storageDetailBean.getData().getPics()));
        bannerView.isAutoLoop(false);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner tap first reports the click to the server, then opens the viewer at the
                // tapped position over all picture URLs.
                sendClickBanner();
                ShowPicVPActivity.start(mContext, arrayList, position, false);
            }
        });
        tvStorageName.setText(storageDetailBean.getData().getChinese_name());
        tvMark.setText(storageDetailBean.getData().getPoint());
        // is_star 0 means the user has not rated yet, so the bar shows 0 with a prompt; otherwise
        // the user's own star value and a thank-you line are shown.
        if (storageDetailBean.getData().getIs_star() == 0) {
            baseratingBar.setRating(0f);
            tvIsMark.setText("快来打个分吧~");
        } else {
            baseratingBar.setRating(storageDetailBean.getData().getStar());
            tvIsMark.setText("感谢您的打分~");
        }
        llCname.setVisibility(View.VISIBLE);
        tvCname.setText(storageDetailBean.getData().getOriginal_name());
        llPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(storageDetailBean.getData().getPrice());
        llDate.setVisibility(View.VISIBLE);
        tvDate.setText(storageDetailBean.getData().getSale_date());
        llSize.setVisibility(View.VISIBLE);
        tvSize.setText(storageDetailBean.getData().getSize());
        llPortion.setVisibility(View.VISIBLE);
        tvPortion.setText(storageDetailBean.getData().getProportion());
        llFactory.setVisibility(View.VISIBLE);
        tvFactory.setText(storageDetailBean.getData().getFname());
        // An empty info string hides its row; any other value, null included, shows the row with
        // that text.
        if ("".equals(storageDetailBean.getData().getInfo())) {
            llInfo.setVisibility(View.GONE);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(storageDetailBean.getData().getInfo());
        }
        llSeries.setVisibility(View.VISIBLE);
        tvSeries.setText(storageDetailBean.getData().getSeries());
        llWorks.setVisibility(View.VISIBLE);
        tvWorks.setText(storageDetailBean.getData().getWorks());
        llRole.setVisibility(View.VISIBLE);
        tvRole.setText(storageDetailBean.getData().getRole());
        // The limit row is shown in every case; "0" displays "否" (no), any other non-empty value
        // displays "是" (yes), and an empty value leaves the text untouched.
        if ("".equals(storageDetailBean.getData().getIs_limit())) {
            llLimit.setVisibility(View.VISIBLE);
        } else {
            if ("0".equals(storageDetailBean.getData().getIs_limit())) {
                tvLimit.setText("否");
            } else {
                tvLimit.setText("是");
            }
            llLimit.setVisibility(View.VISIBLE);
        }
        // Applies the stored collapse state, so a rebind after rating keeps the block as the user
        // left it.
        if (isOther == 1) {
            llOther.setVisibility(View.GONE);
        } else {
            llOther.setVisibility(View.VISIBLE);
        }
        // The member edit section appears only when the list has entries, shown in a horizontal
        // list.
        if (0 == storageDetailBean.getData().getMem_make_list().size()) {
            llEdit.setVisibility(View.GONE);
        } else {
            storageEditAdapter = new StorageEditAdapter(mActivity, mContext, storageDetailBean.getData().getMem_make_list(), storageId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            editRecyclerView.setLayoutManager(layoutManager);
            editRecyclerView.setAdapter(storageEditAdapter);
            llEdit.setVisibility(View.VISIBLE);
        }

        if (0 == storageDetailBean.getData().getMem_pic_list().size()) {
            llPic.setVisibility(View.GONE);
        } else {
            // More than 4 member pictures reveal the "see all" link; INVISIBLE rather than GONE
            // keeps its space in the layout.
            if (storageDetailBean.getData().getMem_pic_list().size() > 4) {
                tvPicall.setVisibility(View.VISIBLE);
            } else {
                tvPicall.setVisibility(View.INVISIBLE);
            }
            List arList = new ArrayList<>();
            // At most 9 pictures are shown inline: 12 pictures give subList(0, 9), a view over the
            // first nine, while "see all" still opens the full list.
            if (storageDetailBean.getData().getMem_pic_list().size() > 9) {
                arList = storageDetailBean.getData().getMem_pic_list().subList(0, 9);
            } else {
                arList = storageDetailBean.getData().getMem_pic_list();
            }
            storagePicAdapter = new StoragePicAdapter(mActivity, mContext, arList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picRecyclerView.setLayoutManager(layoutManager);
            picRecyclerView.setAdapter(storagePicAdapter);
            llPic.setVisibility(View.VISIBLE);
        }
        // On the first bind index is 0, so this loads comment page 1.
        getPageData(index);
    }

    /**
     * Pull-to-refresh only closes its indicator; load-more fetches the next page while the server
     * total exceeds what is loaded.
     */
    private void smartRefreshView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With count 25, loads continue at 10 and 20 loaded items; at 25 the footer
                // switches to no-more-data.
                if (StorageDetailActivity.this.count > list.size()) {
                    getPageData(index);
                    // The footer is closed as soon as the request is issued; the list grows later
                    // when the response arrives.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    // 点击banner接口统计
    private void sendClickBanner() {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode params = new HttpParamsEncode();
        params.put("id", storageDetailBean.getData().getId());
        httpParams.put("dbd_data", params.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.GK_IMG_CLICK, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(final CommonBean data) {
                    }
                });
    }

    /**
     * Toggles a like on one comment and, on code 200, writes the returned like count and state
     * back into that same comment object.
     */
    private void sendLike(DiscussListBean.DiscussBean discussBean) {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode params = new HttpParamsEncode();
        params.put("types", 1);
        params.put("fromid", storageDetailBean.getData().getId());
        params.put("cid", discussBean.getCid());
        httpParams.put("dbd_data", params.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.COMMIT_LIKE, new HttpJsonCallBackRasDialog<DiscussLikeBean>() {
                    @Override
                    public void onDataSuccess(final DiscussLikeBean data) {
                        if (data.getCode() == 200) {
                            discussBean.setLike_num(data.getData().getLike_num());
                            discussBean.setIs_like(data.getData().getIs_like());
                            // Posting the updated comment lets subscribers to DiscussLikeEvent
                            // redraw it; other codes show the server message instead.
                            EventBus.getDefault().post(new DiscussLikeEvent(discussBean));
                        } else {
                            T.s(mContext, data.getMsg());
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String strJson, String msg) {

                    }

                    @Override
                    public void onFailure(final int errorNo, final String strMsg, final String t) {
                        // Network or server failure shows its message as a toast and leaves the
                        // comment unchanged.
                        T.s(mContext, strMsg);
                    }
                });
    }

    /**
     * Shows or hides the "other" block and swaps the arrow image, keeping isOther in step with
     * what is visible.
     */
    private void changeOther() {
        if (isOther == 1) {
            llOther.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.img_upbig);
            isOther = 2;
        } else {
            llOther.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.img_downbig);
            isOther = 1;
        }
    }

    /**
     * One handler for all clickable areas bound by ButterKnife, dispatched by view id.
     */
    @OnClick({R.id.iv_return, R.id.iv_shareimg, R.id.ll_arrow, R.id.ll_discuss, R.id.ll_edit, R.id.ll_repair, R.id.ll_star, R.id.tv_picall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_shareimg:
                onShare();

                break;
            case R.id.ll_arrow:
                changeOther();
                break;
            case R.id.ll_discuss:
                // Commenting needs login; otherwise the one-key login flow starts and no dialog
                // opens.
                if (AppLoginControl.isLogin()) {
                    mReplyListener = this;
                    // The current draft from tvDiscuss is handed in as the starting text, with
                    // type 1 and this activity as the result listener.
                    new ReplyDialog().showCommitDialog(mContext, storageDetailBean.getData().getId(), 1, tvDiscuss.getText().toString().trim(), mReplyListener);
                } else {
                    OneKeyLogin.getInstance(mActivity, mContext);

                }
                break;
            case R.id.ll_edit:
                StorageMessageActivity.start(mContext, storageId);
                break;
            case R.id.ll_star:
                delayClick(llStar);
                // The rating dialog opens only when the user has not rated; an already rated item
                // ignores the tap apart from delayClick.
                if (storageDetailBean.getData().getIs_star() == 0) {
                    if (AppLoginControl.isLogin()) {
                        mStarListener = this;
                        new RatingStarDialog().showRatingStarDialog(mContext, mActivity, storageDetailBean.getData().getId(), mStarListener);
                    } else {
                        OneKeyLogin.getInstance(mActivity, mContext);
                    }
                }
                break;
            case R.id.ll_repair:
                StorageReportActivity.start(mContext, storageId);
                break;
            case R.id.tv_picall:
                StoragePhotoActivity.start(mContext, storageDetailBean.getData().getMem_pic_list());
                break;
        }
    }

    /**
     * Copies the new star, is_star and point values into the held detail and rebinds everything
     * through setupData, which also requests a comment page at the current index.
     */
    @Override
    public void ok(StarPostBean data) {
        if (mStarListener != null) {
            storageDetailBean.getData().setIs_star(data.getData().getIs_star());
            storageDetailBean.getData().setStar(data.getData().getStar());
            storageDetailBean.getData().setPoint(data.getData().getPoint());
            setupData();
            mStarListener = null;
        }
    }

    @Override
    public void cancel() {
        if (mStarListener != null) {
            mStarListener = null;
        }
    }

    /**
     * Both reply outcomes store the dialog text in tvDiscuss, so an unsent draft is offered again
     * the next time a reply dialog opens.
     */
    @Override
    public void ok(String content) {
        if (mReplyListener != null) {
            tvDiscuss.setText(content);
            mReplyListener = null;
        }
    }

    @Override
    public void cancel(String content) {
        if (mReplyListener != null) {
            tvDiscuss.setText(content);
            mReplyListener = null;
        }
    }

    /**
     * A reply to a top-level comment, posted from the comment list, opens a reply dialog for that
     * comment after the same login check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussReplyEvent event) {
        if (AppLoginControl.isLogin()) {
            mReplyListener = this;
            new ReplyDialog().showReplyDialog(mContext, storageDetailBean.getData().getId(), event.data, 1, tvDiscuss.getText().toString().trim(), mReplyListener);
        } else {
            OneKeyLogin.getInstance(mActivity, mContext);
        }
    }

    /**
     * Same flow for replying to a nested reply, using the sub-reply dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussReplySubEvent event) {
        if (AppLoginControl.isLogin()) {
            mReplyListener = this;
            new ReplyDialog().showReplySubDialog(mContext, storageDetailBean.getData().getId(), event.data, 1, tvDiscuss.getText().toString().trim(), mReplyListener);
        } else {
            OneKeyLogin.getInstance(mActivity, mContext);
        }
    }

    /**
     * Like requests from the list go through sendLike only for logged-in users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussLikeSendEvent event) {
        if (AppLoginControl.isLogin()) {
            sendLike(event.data);
        } else {
            OneKeyLogin.getInstance(mActivity, mContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscussEvent event) {
        changeDiscuss(event);
    }

    /**
     * Any DiscussEvent reloads comments from page 1 through rePage.
     */
    private void changeDiscuss(DiscussEvent event) {
        rePage();
    }
    /**
     * Last status bar mode chosen by the scroll listener: 0 dark (at the top), 1 light (past the
     * banner).
     */
    int bartype = 0;

    /**
     * Restores the status bar mode chosen while scrolling and registers for EventBus, so comment
     * events are handled only while the page is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bartype == 0) {
            StatusBarUtil.setDarkMode(mActivity);
        } else {
            StatusBarUtil.setLightMode(mActivity);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isRegistered check makes unregister run only when a registration from onResume is
        // still active.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the detail for an item id without a message id.
     */
    public static void start(Context mContext, int id) {
        Intent intent = new Intent(mContext, StorageDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Also passes a message id, forwarded as "msgid" in every comment list request.
     */
    public static void start(Context mContext, int id, int msgid) {
        Intent intent = new Intent(mContext, StorageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("msgid", msgid);
        mContext.startActivity(intent);
    }

    /**
     * Read from the intent in setupUI; 0 when the activity was started without it.
     */
    int msgId;

    //    分享
    private void onShare() {
        shareDialog = new ShareDialog(mContext);
        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The dialog's items are maps whose "ItemText" label is compared with the three
                // platform names shown to the user.
                HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                // Share body has two lines: sale price and sale date.
                String str = "发售价格:"+storageDetailBean.getData().getPrice()+"\n"+"发售日期:"+storageDetailBean.getData().getSale_date();
                if (item.get("ItemText").equals("微信好友")) {
                    // 微信
                    Platform.ShareParams weixin = new Platform.ShareParams();
                    // Both WeChat targets share as a web page with setUrl, while the QQ branch
                    // sets no share type and passes the link through setTitleUrl instead.
                    weixin.setShareType(Platform.SHARE_WEBPAGE);
                    weixin.setTitle(storageDetailBean.getData().getTitle());
                    weixin.setText(str);
                    weixin.setImageUrl(storageDetailBean.getData().getIcon());
                    weixin.setUrl("http://www.kitapp.example/index.php/api/Gk/gk_info_h5?id=" + storageDetailBean.getData().getId());
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);//微信
                    // The activity receives the result through onComplete, onCancel or onError.
                    wechat.setPlatformActionListener(StorageDetailActivity.this); // 设置分享事件回调
                    wechat.share(weixin);
                } else if (item.get("ItemText").equals("朋友圈")) {
                    //微信朋友圈
                    Platform.ShareParams pyq = new Platform.ShareParams();
                    pyq.setShareType(Platform.SHARE_WEBPAGE);
                    pyq.setTitle(storageDetailBean.getData().getTitle());
                    pyq.setText(str);
                    pyq.setImageUrl(storageDetailBean.getData().getIcon());
                    pyq.setUrl("http://www.kitapp.example/index.php/api/Gk/gk_info_h5?id=" + storageDetailBean.getData().getId());
                    Platform wechatmoments = ShareSDK.getPlatform(WechatMoments.NAME);//朋友圈
                    wechatmoments.setPlatformActionListener(StorageDetailActivity.this); // 设置分享事件回调
                    wechatmoments.share(pyq);
                } else if (item.get("ItemText").equals("QQ")) {
                    //qq
                    Platform.ShareParams qqq = new Platform.ShareParams();
                    qqq.setTitle(storageDetailBean.getData().getTitle());
                    qqq.setText(str);
                    qqq.setImageUrl(storageDetailBean.getData().getIcon());
                    qqq.setTitleUrl("http://www.kitapp.example/index.php/api/Gk/gk_info_h5?id=" + storageDetailBean.getData().getId());
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(StorageDetailActivity.this); // 设置分享事件回调
                    qq.share(qqq);
                }

                // The dialog closes after any item tap, including labels that match no branch.
                shareDialog.dismiss();
            }

        });
    }

    ShareDialog shareDialog;
    /**
     * Share callbacks post numbered messages here so toasts are shown through the Looper of the
     * thread that built the activity, the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), "微博分享成功", Toast.LENGTH_LONG).show();

                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();

                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();

                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();

                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();

                    break;
                case 6:
                    // Message 6 carries the error text in obj, appended to the failure toast.
                    Toast.makeText(getApplicationContext(), "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }

    };


    @Override
    public void onCancel(Platform platform, int action) {
        // Any cancelled share shows the same cancel toast regardless of platform.
        handler.sendEmptyMessage(5);

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Maps the finished platform to its success message: WeChat friends 2, Moments 3, QQ 4;
        // other platforms show nothing.
        if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The stack trace is printed and only the throwable's message travels to the handler for
        // display.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 6;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }
}
