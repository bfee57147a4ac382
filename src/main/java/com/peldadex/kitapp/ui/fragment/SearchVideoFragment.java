/*
 * Shows video search results as a paged, pull-to-refresh list inside a lazily created fragment.
 * setupUI reads the tab id and search text from the arguments. It then wraps the bound
 * PtrFrameLayout in a MyUltraRefreshLayout with a VideoListAdapter, registers this fragment as its
 * AdvRefreshListener and starts the first refresh. From then on the refresh layout calls
 * getPageData with a page index, which sends a GET to the search endpoint and reports each outcome
 * through resultLoadData. setContentView must run before setupUI so that the bound views exist
 * when setupUI uses them.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.VideoListAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.bean.VideoListBean;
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

public class SearchVideoFragment extends AutoLazyFragment implements AdvRefreshListener {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ptrRefresh)
	PtrFrameLayout ptrRefresh;
	private BaseRefreshLayout<List<VideoBean>> baseRefreshLayout;
	private LinearLayoutManager mLayoutManager;
	private VideoListAdapter videoListAdapter;

	int position;
	int channelid;
	String searchKey;


	/**
	 * The arguments start as an empty Bundle, so callers fill or replace it with "id" and
	 * "searchKey" before the fragment is shown; otherwise channelid falls back to 0 and searchKey
	 * is null.
	 */
	public static SearchVideoFragment getInstance() {
		SearchVideoFragment videoFragment = new SearchVideoFragment();
		videoFragment.setArguments(new Bundle());
		return videoFragment;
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
		searchKey = bundle.getString("searchKey");

		baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext, 3);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		videoListAdapter = new VideoListAdapter(mContext, baseRefreshLayout);
		baseRefreshLayout.setAdapter(videoListAdapter);
		baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + "1");
		// This first refresh makes the layout call back into getPageData, which is how the initial
		// page is loaded.
		baseRefreshLayout.refresh();
	}


	@Override
	public void getPageData(int pageIndex) {
			getNewsListData(pageIndex);
	}


	private void getNewsListData(int page) {
		HttpParams params = AppApi.getHttpParams(false);
		HttpParamsEncode encode = new HttpParamsEncode();
		encode.put("page", page);
		// The page size of 10 is sent here as "offset" and is also passed as the last argument of
		// resultLoadData, so the two values have to change together.
		encode.put("offset", 10);
		encode.put("tab_id", channelid);
		encode.put("name", searchKey);
		// All the search fields go through HttpParamsEncode and are sent as one "dbd_data"
		// parameter, not as separate query keys.
		params.put("dbd_data", encode.getEncode());

		NetRequestRas.request(this).setParams(params).get(AppApi.SEARCH_LIST, new HttpJsonCallBackRasDialog<VideoListBean>() {
			@Override
			public void onDataSuccess(VideoListBean result) {
				// A null body or a null data block is reported with a null list and null count,
				// the same way onFailure reports a failure.
				if (result == null || result.getData() == null) {
					baseRefreshLayout.resultLoadData(null, null);
					return;
				}
				baseRefreshLayout.resultLoadData(result.getData().getList(), result.getData().getCount(), 10);
			}

			@Override
			public void onJsonSuccess(int errorNo, String errorMsg, String data) {
				// This callback reports an empty list with a total of 0, not the nulls used for
				// failures, so the page counts as loaded but empty.
				baseRefreshLayout.resultLoadData(new ArrayList<VideoBean>(), 0);
			}

			@Override
			public void onFailure(int errorNo, String strMsg, String data) {
				baseRefreshLayout.resultLoadData(null, null);
			}
		});
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	protected void onPauseLazy() {
		super.onPauseLazy();
	}


}
