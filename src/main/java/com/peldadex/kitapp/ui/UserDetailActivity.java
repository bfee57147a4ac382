/*
 * Shows one record's detail screen. It reads a record id and a tab flag from the launching Intent,
 * fetches that record from one of two endpoints, and fills a picture banner and a column of
 * labelled text rows from the response. Views are bound in onCreate before setupUI runs, so every
 * bound field is usable from then on. The scroll listener fades the toolbar in as the banner
 * scrolls away, and it records the chosen status bar style in bartype, which onResume reapplies.
 * storageDetailBean stays null until the first response with non-null data arrives; the banner tap
 * and the complete button both read from it.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.BannerDetailAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.StorageDetailBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * Launch through start so both extras are present; a missing extra falls back to 0.
 */
public class UserDetailActivity extends MyBaseActivity {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.iv_share)
    RelativeLayout ivShare;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.barview)
    View barView;
    @BindView(R.id.iv_returnimg)
    ImageView ivReturnImg;
    @BindView(R.id.iv_shareimg)
    ImageView ivShareimg;
    @BindView(R.id.bannerview)
    Banner bannerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_portion)
    TextView tvPortion;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_limit)
    TextView tvLimit;

    @BindView(R.id.ll_cname)
    LinearLayout llCname;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.ll_portion)
    LinearLayout llPortion;
    @BindView(R.id.ll_factory)
    LinearLayout llFactory;
    @BindView(R.id.ll_series)
    LinearLayout llSeries;
    @BindView(R.id.ll_works)
    LinearLayout llWorks;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.ll_arrow)
    LinearLayout llArrow;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.btn_complete)
    Button btnComplete;


    /**
     * Last accepted detail response. It is null until sendInfo's callback sees non-null data, so
     * code that can run earlier must check it, as the complete-button handler does.
     */
    private StorageDetailBean storageDetailBean;
    int storageId;
    /**
     * Status bar style chosen by the scroll listener: 0 while the toolbar is transparent at the
     * top (dark mode), 1 once the banner has scrolled past (light mode). The fade range in between
     * leaves it unchanged.
     */
    int bartype = 0;
    /**
     * Picture strings in banner order, handed to the full-screen viewer together with the tapped
     * position.
     */
    ArrayList<String> arrayList;
    /**
     * Selects the endpoint in sendInfo: 0 uses the report-detail URL, and any other value uses the
     * error-detail URL.
     */
    int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdetail);
        // Binding must come before setupUI, which touches ivShare and nestedScrollView right away.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        Intent intent = getIntent();
        // A missing extra yields 0 for both id and tab, so id 0 would be requested from the report
        // endpoint.
        storageId = intent.getIntExtra("id", 0);
        tab = intent.getIntExtra("tab", 0);

        ivShare.setVisibility(View.GONE);

        // The request is asynchronous; the rows and banner stay empty until its callback calls
        // setupData.
        sendInfo();


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // There are three bands by scroll offset: at or above the top, within the banner
                // height, and past the banner. Only the outer two swap the icons, set bartype and
                // switch the status bar mode.
                if (scrollY <= 0) {
                    //设置顶部标题栏overlay为完全透明
                    toolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    barView.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    ivReturnImg.setImageResource(R.mipmap.return_bg);
                    ivShareimg.setImageResource(R.mipmap.share_bg);
                    bartype = 0;
                    StatusBarUtil.setDarkMode(mActivity);
                } else if (scrollY > 0 && scrollY <= bannerView.getHeight()) {
                    //根据滑动距离动态设置顶部标题栏的透明度实现渐变效果
                    float scale = (float) scrollY / bannerView.getHeight() * 255;
                    // Example with a 600px banner scrolled 150px: scale = 150/600*255 = 63.75, so
                    // the toolbar gets alpha 63, while the bar backing gets 255-63.75 = 191.25,
                    // cast to 191. The two fade in opposite directions.
                    float alpha = 255 - scale;
                    toolBar.setBackgroundColor(Color.argb((int) scale, 255, 255, 255));
                    barView.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    //滑动到顶端后设置顶部标题栏的颜色完全不透明
                    toolBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    barView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    ivReturnImg.setImageResource(R.mipmap.return_new_1);
                    ivShareimg.setImageResource(R.mipmap.share_black);
                    bartype = 1;
                    StatusBarUtil.setLightMode(mActivity);
                }
                // Matches only when scrollY equals the content height minus the viewport height,
                // which is the very bottom, and then asks the refresh layout to load more.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    refreshLayout.autoLoadMore();
                }
            }
        });
    }

    private void sendInfo() {
        // The id is encoded by HttpParamsEncode and sent as the single dbd_data parameter
        // alongside the common parameters; sendClickBanner uses the same pattern.
        HttpParams params = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("id", storageId);
        params.put("dbd_data", paramsEncode.getEncode());

        String url = tab == 0 ? AppApi.SEND_REPORT_DETAIL : AppApi.SEND_ERROR_DETAIL;

        NetRequestRas.request(this).setParams(params).get(url, new HttpJsonCallBackRasDialog<StorageDetailBean>() {
            @Override
            public void onDataSuccess(StorageDetailBean rasBean) {
                // A response whose data is null is ignored, leaving storageDetailBean as it was
                // and the screen unfilled.
                if (rasBean.getData() != null) {
                    storageDetailBean = rasBean;
                    setupData();
                }
            }
        });
    }

    private void setupData() {
        /**
         * banner
         */
        arrayList = new ArrayList<>();
        // Copies each picture's getPic value out of pics_list; the adapter receives the full
        // objects, while the viewer gets these strings.
        for (int i = 0; i < storageDetailBean.getData().getPics_list().size(); i++) {
            arrayList.add(storageDetailBean.getData().getPics_list().get(i).getPic());
        }
        bannerView.setAdapter(new BannerDetailAdapter(storageDetailBean.getData().getPics_list()));
        // Auto-looping is turned off, so the banner only moves when swiped.
        bannerView.isAutoLoop(false);
        bannerView.setOnBannerListener((data, position) -> {
            // Each tap reports the click for this record before opening the full-screen viewer at
            // the tapped position; the report's result is not awaited.
            sendClickBanner();
            ShowPicVPActivity.start(mContext, arrayList, position, false);
        });

        // Every row below follows the same rule: only an exact empty string shows the placeholder
        // text. A null value fails the equals check and is passed to setText as is.
        if ("".equals(storageDetailBean.getData().getChinese_name()))
            tvName.setText("未填写");
        else
            tvName.setText(storageDetailBean.getData().getChinese_name());

        // Each row container is forced visible whatever its value.
        llCname.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getOriginal_name()))
            tvCname.setText("未填写");
        else
            tvCname.setText(storageDetailBean.getData().getOriginal_name());

        llPrice.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getPrice()))
            tvPrice.setText("未填写");
        else
            tvPrice.setText(storageDetailBean.getData().getPrice());

        llDate.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getSale_date()))
            tvDate.setText("未填写");
        else
            tvDate.setText(storageDetailBean.getData().getSale_date());

        llSize.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getSize()))
            tvSize.setText("未填写");
        else
            tvSize.setText(storageDetailBean.getData().getSize());

        llPortion.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getProportion()))
            tvPortion.setText("未填写");
        else
            tvPortion.setText(storageDetailBean.getData().getProportion());

        llFactory.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getFactory()))
            tvFactory.setText("未填写");
        else
            tvFactory.setText(storageDetailBean.getData().getFactory());

        llSeries.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getSeries()))
            tvSeries.setText("未填写");
        else
            tvSeries.setText(storageDetailBean.getData().getSeries());

        llWorks.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getWorks()))
            tvWorks.setText("未填写");
        else
            tvWorks.setText(storageDetailBean.getData().getWorks());

        llRole.setVisibility(View.VISIBLE);
        if ("".equals(storageDetailBean.getData().getRole()))
            tvRole.setText("未填写");
        else
            tvRole.setText(storageDetailBean.getData().getRole());

        // The limit flag is a string. Empty shows the placeholder, "0" shows one fixed label, and
        // any other value, such as "1", shows the other; the row is visible in every case.
        if ("".equals(storageDetailBean.getData().getIs_limit())) {
            tvLimit.setText("未填写");
            llLimit.setVisibility(View.VISIBLE);
        } else {
            if ("0".equals(storageDetailBean.getData().getIs_limit())) {
                tvLimit.setText("否");
            } else {
                tvLimit.setText("是");
            }
            llLimit.setVisibility(View.VISIBLE);
        }

        // The arrow row is always hidden on this screen.
        llArrow.setVisibility(View.GONE);
    }

    /**
     * Reports a banner tap for the current record; the empty success callback means nothing on
     * screen changes afterwards. It is reachable only from the banner listener, which setupData
     * installs, so storageDetailBean is non-null here.
     */
    private void sendClickBanner() {
        HttpParams params = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("id", storageDetailBean.getData().getId());
        params.put("dbd_data", paramsEncode.getEncode());

        NetRequestRas.request(this).setParams(params).get(AppApi.GK_IMG_CLICK, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean rasBean) {

            }
        });
    }

    /**
     * Both ids are wired to this method by UserDetailActivity_ViewBinding, which routes taps
     * through a debouncing listener.
     */
    @OnClick({R.id.iv_return, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_complete:
                // Opens the storage detail by the record's gk_id, which exists only after a
                // successful load; until then the tap does nothing.
                if (storageDetailBean != null) {
                    StorageDetailActivity.start(mContext, storageDetailBean.getData().getGk_id());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the mode last chosen by the scroll listener whenever the screen comes back to
        // the foreground. Before any scroll, bartype is 0 and dark mode is used.
        if (bartype == 0) {
            StatusBarUtil.setDarkMode(mActivity);
        } else {
            StatusBarUtil.setLightMode(mActivity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The extra keys written here must match the ones setupUI reads.
     */
    public static void start(Context context, int id, int tab) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }
}
