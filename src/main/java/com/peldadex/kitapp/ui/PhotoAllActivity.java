/*
 * Shows one photo tab's pictures in a three-column grid with pull-to-refresh paging. The tab name,
 * tab id and member id arrive as intent extras. setupUI reads them, builds the refresh layout
 * around ptrRefresh with a PhotoAllAdapter, and starts the first refresh. The refresh layout then
 * calls getPageData with a page number, which requests mid, tab_id, page and a page size of 20,
 * and hands the reply back through resultLoadData.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.PhotoAllAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.PhotoAllBean;
import com.peldadex.kitapp.bean.PhotoListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.MyCoverGridSpacingItemDecoration;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PhotoAllActivity extends MyBaseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    /**
     * Paging driver that owns the adapter; page requests come out of it through getPageData, and
     * their results go back into it.
     */
    private BaseRefreshLayout<List<PhotoListBean.PhotoPicBean>> baseRefreshLayout;

    String tabName;
    String tabId;
    /**
     * Member id from the "memid" extra, sent to the server as mid and also handed to the adapter.
     */
    int memid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoall);
        // Binding must follow setContentView, since views are looked up in the window's decor
        // view, and must precede setupUI, which uses the bound fields.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        Intent intent = getIntent();
        tabName = intent.getStringExtra("tabName");
        tabId = intent.getStringExtra("id");
        // When an extra is missing, as with the no-argument start, getStringExtra returns null and
        // getIntExtra falls back to 0.
        memid = intent.getIntExtra("memid", 0);

        tvTitleName.setText(tabName);

        baseRefreshLayout = new MyUltraRefreshLayout(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseRefreshLayout.setAdapter(new PhotoAllAdapter(mContext, baseRefreshLayout, memid));
        baseRefreshLayout.setAdvRefreshListener(this);
        // refresh() asks for data through the AdvRefreshListener set on the line above, so the
        // listener has to be registered first.
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        // Replaces the linear manager set earlier, so the 3-span grid is the layout in effect once
        // setupUI returns.
        recyclerView.setLayoutManager(layoutManager);

        // The column count of 3 given to the decoration must match the GridLayoutManager span
        // count above.
        recyclerView.addItemDecoration(new MyCoverGridSpacingItemDecoration(3, 6, false, true));

    }

    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }


    @Override
    public void getPageData(int pageNo) {
        // The page query is not added to httpParams directly: it is collected in HttpParamsEncode
        // and sent as one encoded value under dbd_data.
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("mid", memid);
        httpParamsEncode.put("tab_id", tabId);
        httpParamsEncode.put("page", pageNo);
        // Page size; it must match the 20 passed to resultLoadData below.
        httpParamsEncode.put("offset", 20);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());

        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(false)
                .get(AppApi.SEND_PHOTO_ALL_LIST, new HttpJsonCallBackRasDialog<PhotoAllBean>() {
                    @Override
                    public void onDataSuccess(PhotoAllBean data) {
                        // There are three outcomes. A reply with a data object passes its list,
                        // its total count and the page size. A reply with code 404 and no data
                        // passes an empty list and pageNo-1; for example, a request for page 3
                        // reports page 2. Anything else, including a null reply, passes nulls.
                        if (data!=null&&data.getData()!=null) {
                            baseRefreshLayout.resultLoadData(data.getData().getList(), data.getData().getCount(), 20);
                        }else if (data != null && data.getCode() == 404) {
                            baseRefreshLayout.resultLoadData(new ArrayList(), pageNo-1);
                        }else {
                            baseRefreshLayout.resultLoadData(null,null);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dark status-bar mode is applied again on every resume, not only once at creation.
        StatusBarUtil.setDarkMode(mActivity);
    }

    /**
     * Launches with no extras, so tabName and tabId stay null and memid stays 0.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, PhotoAllActivity.class));
    }

    /**
     * tabName becomes the title, tabId is sent as tab_id, and memid is sent as mid.
     */
    public static void start(Context mContext,String tabName,String tabId,int memid) {
        // The extra keys "tabName", "id" and "memid" must match the keys setupUI reads.
        Intent intent = new Intent(mContext,PhotoAllActivity.class);
        intent.putExtra("tabName",tabName);
        intent.putExtra("id",tabId);
        intent.putExtra("memid",memid);
        mContext.startActivity(intent);
    }
}
