/*
 * Shows a paged list of records for one storage item, whose int id comes in the launching intent.
 * setupUI wraps the pull-to-refresh frame in a MyUltraRefreshLayout, gives it a StorageAddAdapter
 * and registers this activity as its AdvRefreshListener, so page loads arrive at getPageData.
 * getPageData sends the id, the page number and a page size of 20 inside one encoded parameter,
 * then reports every outcome back through resultLoadData.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StorageAddAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.AddListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StorageMessageActivity extends MyBaseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    /**
     * Read from the "storageId" extra; it stays 0 when the screen is started through
     * start(Context) without an id, and that 0 is still sent to the server.
     */
    int storageId;

    /**
     * Holds the paging state and the adapter; every server callback reports back to it, failures
     * included.
     */
    private BaseRefreshLayout<List<AddListBean.AddBean>> baseRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_message);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI(){
        tvTitleName.setText("记录信息");
        // Must be read before refresh() below, because the first page request sends it.
        storageId = getIntent().getIntExtra("storageId",0);
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseRefreshLayout.setAdapter(new StorageAddAdapter(mContext, baseRefreshLayout));
        baseRefreshLayout.setAdvRefreshListener(this);
        // The adapter and listener are set before this first load so its result has somewhere to
        // go.
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
    }

    @Override
    public void getPageData(final int requestPageNo) {
        // getHttpParams(false) supplies the base parameters; all request fields go inside
        // dbd_data, which HttpParamsEncode turns into one string.
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode dbd_data = new HttpParamsEncode();
        dbd_data.put("id", storageId);
        dbd_data.put("page",requestPageNo);
        // Page size 20; on success the server's count and this same 20 go to resultLoadData
        // together, e.g. a count of 45 spans pages of 20, 20 and 5.
        dbd_data.put("offset",20);
        httpParams.put("dbd_data",dbd_data.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEND_GK_LOGS, new HttpJsonCallBackRasDialog<AddListBean>() {

            @Override
            public void onDataSuccess(@Nullable AddListBean resultInfo) {
                // A null body or null data counts as failure unless the code is 404. Then an empty
                // list is reported with requestPageNo - 1 as the page, e.g. a 404 on page 3
                // reports page 2.
                if(resultInfo == null || resultInfo.getData() == null){
                    if(resultInfo != null && resultInfo.getCode() == 404){//没有数据
                        baseRefreshLayout.resultLoadData(new ArrayList<AddListBean.AddBean>(),requestPageNo-1);
                    }else
                       baseRefreshLayout.resultLoadData(null, null);
                }else {
                    baseRefreshLayout.resultLoadData(resultInfo.getData().getList(), resultInfo.getData().getCount(), 20);
                }
            }

            @Override
            public void onJsonSuccess(int resultCode, @Nullable String errorMsg, @Nullable String errorType) {
                baseRefreshLayout.resultLoadData(new ArrayList<AddListBean.AddBean>(), null);
            }

            @Override
            public void onFailure(int resultCode, @Nullable String errorMsg, @Nullable String errorType) {
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }


    /**
     * Sends no id, so storageId falls back to 0.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,StorageMessageActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,int storageId){
        Intent intent = new Intent(context,StorageMessageActivity.class);
        intent.putExtra("storageId",storageId);
        context.startActivity(intent);
    }

    /**
     * Only iv_return is bound here; it closes the screen.
     */
    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return :
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reapplied on every resume, so the status bar is back in light mode each time the screen
        // returns to the front.
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }
}
