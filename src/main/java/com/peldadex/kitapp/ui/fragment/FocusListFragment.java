/*
 * Shows a paged, pull-to-refresh list of users fetched from the focus-list endpoint for the member
 * id passed in the fragment arguments. setupUI wraps the PtrFrameLayout in a MyUltraRefreshLayout,
 * gives it a UserAdapter and registers the fragment as its AdvRefreshListener. The layout then
 * calls getPageData with a page number, and every request callback hands its outcome back through
 * resultLoadData. The "from" argument only chooses which base HTTP params are built for each
 * request.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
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
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FocusListFragment extends AutoLazyFragment implements AdvRefreshListener {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ptrRefresh)
	PtrFrameLayout ptrRefresh;

	/**
	 * Sent as "id" in every page request; copied from the arguments in setupUI.
	 */
	int memid;
	/**
	 * 0 selects AppApi.getHttpParams(true); any other value selects getHttpParams(false).
	 */
	int mfrom;

	/**
	 * memid and from go in the arguments, so a fragment that the system rebuilds keeps them.
	 */
	public static Fragment getInstance(int memid, int from) {
		FocusListFragment fragment = new FocusListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("memid", memid);
		bundle.putInt("from", from);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_list_message);
		setupUI();
	}

	private void setupUI() {
		// Requires creation through getInstance: without arguments, getArguments() returns null
		// and these reads throw.
		memid = getArguments().getInt("memid");
		mfrom = getArguments().getInt("from");
		baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		baseRefreshLayout.setAdapter(new UserAdapter(mContext, baseRefreshLayout));
		// The listener must be registered before refresh() so the first load reaches getPageData.
		baseRefreshLayout.setAdvRefreshListener(this);
		baseRefreshLayout.refresh();
		ptrRefresh.autoRefresh(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
	}

	/**
	 * Holds the adapter and paging state; every callback in getPageData reports into it, so
	 * setupUI must have created it before any request completes.
	 */
	private BaseRefreshLayout<List<UserListBean.UserBean>> baseRefreshLayout;

	@Override
	public void getPageData(final int requestPageNo) {
		HttpParams httpParams = null;
		if (mfrom == 0) {
			httpParams = AppApi.getHttpParams(true);
		} else {
			httpParams = AppApi.getHttpParams(false);
		}
		HttpParamsEncode encode = new HttpParamsEncode();
		encode.put("id", memid);
		encode.put("page", requestPageNo);
		// Each page asks for 20 rows, and the same 20 is passed to resultLoadData on success.
		encode.put("offset", 20);
		// Id, page and offset travel together, encoded by HttpParamsEncode into the single
		// "dbd_data" parameter.
		httpParams.put("dbd_data", encode.getEncode());
		NetRequestRas.request(this)
				.setParams(httpParams)
				.get(AppApi.MY_FOCUS_LIST, new HttpJsonCallBackRasDialog<UserListBean>() {
					@Override
					public void onDataSuccess(UserListBean data) {
						// A response with a payload delivers its list and total count. A 404 code
						// without a payload delivers an empty list with requestPageNo - 1, so a
						// request for page 3 reports 2. Anything else passes nulls.
						if (data != null && data.getData() != null) {
							baseRefreshLayout.resultLoadData(data.getData().getList(), data.getData().getCount(), 20);
						} else if (data != null && data.getCode() == 404) {
							baseRefreshLayout.resultLoadData(new ArrayList<UserListBean.UserBean>(), requestPageNo - 1);
						} else {
							baseRefreshLayout.resultLoadData(null, null);
						}
					}

					@Override
					public void onJsonSuccess(int errorNo, String strMsg, String request_URL) {
						// This path reports an empty list with a null second argument, unlike
						// onFailure, which passes null for both.
						baseRefreshLayout.resultLoadData(new ArrayList<UserListBean.UserBean>(), null);
					}

					@Override
					public void onFailure(int errorNo, String errorInfo, String request_URL) {
						// Network failure passes nulls, the same as a response with no usable
						// data.
						baseRefreshLayout.resultLoadData(null, null);
					}
				});
	}

}
