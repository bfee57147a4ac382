/*
 * Shows one paged news list for the tab id given in its arguments, with a banner on tab 1.
 * onCreateViewLazy inflates the layout and calls setupUI, which reads the id, wraps the
 * pull-to-refresh view in a MyUltraRefreshLayout with a NewsAdapter and starts a refresh. The
 * layout then calls getPageData per page; its callbacks feed the banner straight to the adapter
 * and the news items back through resultLoadData.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.NewsAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.NewsBean;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    private LinearLayoutManager mLayoutManager;

    private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;

    private NewsAdapter coverAdapter;

    /**
     * Tab id from the "id" argument, sent as "type"; 0 when no id was given.
     */
    private int type;

    /**
     * Leaves the arguments empty; NewsChannelFragment replaces them with a bundle holding id and
     * position.
     */
    public static NewsFragment getInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_cover);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("id", 0);
        }
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets this fragment and the bare refresh view, not the refresh layout
        // wrapper.
        coverAdapter = new NewsAdapter(this, ptrRefresh);
        baseRefreshLayout.setAdapter(coverAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Starts the first load, which reaches getPageData.
        baseRefreshLayout.refresh();

    }

    //HTTP  网络数据处理
    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode http = new HttpParamsEncode();

        http.put("page", requestPageNo);
        http.put("offset", 10);
        // For example, the first tab sends type 1.
        http.put("type", type);

        httpParams.put("dbd_data", http.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEND_NEWS_LIST, new HttpJsonCallBackRasDialog<NewsBean>() {
            @Override
            public void onDataSuccess(NewsBean result) {

                if (result != null&&result.getData()!=null) {

                    // Only tab 1 shows a banner, and only when the server reports a nonzero banner
                    // count; the banner goes to the adapter directly, outside the paging flow.
                    if(type==1&&result.getData().getBanner().getCount()!=0){
                        coverAdapter.notifyDataChanged(result.getData().getBanner().getList(), 1);
                    }

                    // News items, total count and page size 10, matching the offset sent above.
                    baseRefreshLayout.resultLoadData(result.getData().getNews().getList(), result.getData().getNews().getCount(), 10);

                } else if (result != null && result.getCode() == 404) {
                    // A 404 code reports an empty list with the same page number that was
                    // requested.
                    baseRefreshLayout.resultLoadData(new ArrayList(), requestPageNo);

                //错误
                }else{
                    baseRefreshLayout.resultLoadData(null, null);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // Reports an empty list with no page information.
                baseRefreshLayout.resultLoadData(new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                // A network failure reports null for both.
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }



    /**
     * Gives code holding this fragment access to its list view.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }
}
