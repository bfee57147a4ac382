/*
 * Shows a paged, pull-to-refresh list of photos for one member id. setupUI reads the id from the
 * arguments and wraps ptrRefresh in a MyUltraRefreshLayout with a PhotoListAdapter. It then
 * registers this fragment as the layout's page loader. The refresh layout asks getPageData for
 * pages, and each response goes back through resultLoadData as a page of data, an empty page, or
 * nulls on failure. Every resume reloads page 1.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.PhotoListAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.PhotoListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UserPhotoListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    /**
     * Holds the paging state. It calls getPageData and receives each result through
     * resultLoadData.
     */
    private BaseRefreshLayout<List<PhotoListBean.PhotoBean>> baseRefreshLayout;
    private PhotoListAdapter photoListAdapter;
    /**
     * Member whose photos are listed; 0 when the arguments lack "memid".
     */
    private int memid;

    /**
     * Puts memid in the arguments bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static Fragment getInstance(int memid) {

        UserPhotoListFragment fragment = new UserPhotoListFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("memid", memid);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle mSavedInstanceState) {
        setContentView(R.layout.fragment_list_message);

        setupUI();
    }

    private void setupUI() {

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            memid = mBundle.getInt("memid", 0);
        }
        baseRefreshLayout = new MyUltraRefreshLayout(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        photoListAdapter = new PhotoListAdapter(mContext, baseRefreshLayout, memid);
        baseRefreshLayout.setAdapter(photoListAdapter);
        // The second argument is a key string built from the class name plus "1".
        baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + "1");
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
    }

    @Override
    public void getPageData(final int requestPageNo) {
        // The page number, a page size of 20 and the member id are encoded together into the
        // single "dbd_data" parameter.
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpEncode = new HttpParamsEncode();
        httpEncode.put("page", requestPageNo);
        httpEncode.put("offset", 20);
        httpEncode.put("mid", memid);
        httpParams.put("dbd_data", httpEncode.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.SEND_PHOTO_LIST, new HttpJsonCallBackRasDialog<PhotoListBean>() {


                    @Override
                    public void onDataSuccess(PhotoListBean photoListBean) {
                        if (photoListBean != null && photoListBean.getData() != null) {
                            // The page size of 20 matches the offset sent in the request.
                            baseRefreshLayout.resultLoadData(photoListBean.getData().getList(), photoListBean
                                    .getData().getCount(), 20);

                        } else if (photoListBean != null && photoListBean.getCode() == 404) {
                            // A 404 code without data passes an empty list and requestPageNo - 1;
                            // for example, a 404 on page 3 passes 2.
                            baseRefreshLayout.resultLoadData(new ArrayList<PhotoListBean.PhotoBean>(),
                                    requestPageNo - 1);
                        } else {
                            baseRefreshLayout.resultLoadData(null, null);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // A JSON reply that reaches this callback instead of onDataSuccess is
                        // shown as an empty page.
                        baseRefreshLayout.resultLoadData(new ArrayList<PhotoListBean.PhotoBean>(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {
                        // On failure, both the list and the count are passed as null.
                        baseRefreshLayout.resultLoadData(null, null);
                    }
                });
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        this.getPageData(1);
    }
}
