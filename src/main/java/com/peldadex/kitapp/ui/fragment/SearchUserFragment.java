/*
 * Shows paged search results for users within one tab, using the same arguments and flow as the
 * storage search. setupUI reads position, id and searchKey once from the Bundle that getInstance
 * attaches. It wires a UserAdapter and starts a refresh. getPageData forwards to getNewsListData,
 * which queries SEARCH_LIST with page size 10 and hands UserListBean rows, an empty page or a
 * failure to resultLoadData.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.UserAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.UserListBean;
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

public class SearchUserFragment extends AutoLazyFragment implements AdvRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    private UserAdapter userAdapter;
    private BaseRefreshLayout<List<UserListBean.UserBean>> baseRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    /**
     * Read from the arguments but never sent with a request.
     */
    int position;
    String searchKey;
    int channelid;

    public static SearchUserFragment getInstance() {
        SearchUserFragment userListFragment = new SearchUserFragment();
        // An empty Bundle is attached so setupUI can read from it without a null check.
        userListFragment.setArguments(new Bundle());
        return userListFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_storagesecond);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        mLayoutManager = new LinearLayoutManager(mContext);
        position = bundle.getInt("position", 0);
        channelid = bundle.getInt("id", 0);
        // Read once; a null searchKey stays null for every later request.
        searchKey = bundle.getString("searchKey");
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the refresh layout itself, not ptrRefresh as the storage adapters
        // do.
        userAdapter = new UserAdapter(mContext, baseRefreshLayout);
        baseRefreshLayout.setAdapter(userAdapter);
        // The key is the class name plus 1, e.g.
        // "com.peldadex.kitapp.ui.fragment.SearchUserFragment1", so it differs from the storage
        // search fragment's key.
        baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + 1);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        getNewsListData(requestPageNo);
    }

    private void getNewsListData(final int requestPageNo) {
        final HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("page", requestPageNo);
        // The page size 10 here must match the one given to resultLoadData.
        paramsEncode.put("offset", 10);
        paramsEncode.put("tab_id", channelid);
        paramsEncode.put("name", searchKey);
        httpParams.put("dbd_data", paramsEncode.getEncode());
        // Same URL and parameters as the storage search, but the response is parsed as
        // UserListBean.
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEARCH_LIST, new HttpJsonCallBackRasDialog<UserListBean>() {
            @Override
            public void onDataSuccess(UserListBean userListBean) {
                // There is no 404 branch: any missing data is reported as a failure.
                if (userListBean == null || userListBean.getData() == null)
                    baseRefreshLayout.resultLoadData(null, null);
                else {
                    baseRefreshLayout.resultLoadData(userListBean.getData().getList(), userListBean.getData().getCount(), 10);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // Ends with an empty list and page 0.
                baseRefreshLayout.resultLoadData(new ArrayList<UserListBean.UserBean>(), 0);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                // null for both values marks the load as failed.
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }


    /**
     * Returns null until the view has been bound.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }
}
