/*
 * Shows a paged, pull-to-refresh list for one vid that the user can filter by sale month and sort
 * in one of four orders. setupUI sets the default order, builds the year-month picker and the
 * refresh layout, then starts the first refresh. Every load goes through getPageData, which reads
 * the type field and the text of tvDate at the moment of the request. The filter state therefore
 * lives in type and in the visible date text, and every change to either is followed by a refresh.
 * A "YOUNG" shared preference decides whether the rvAll block is shown; it is checked at setup and
 * again on each resume.
 */
package com.peldadex.kitapp.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StorageAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.CusPtrClassicFrameLayout;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.NewsListBean;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.view.OrderDialogChooseInterface;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StorageFragment extends AutoLazyFragment implements AdvRefreshListener, OrderDialogChooseInterface {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ptrRefresh)

	CusPtrClassicFrameLayout ptrRefresh;
	@BindView(R.id.rv_all)
	RelativeLayout rvAll;
	@BindView(R.id.ll_order)
	LinearLayout llOrder;
	@BindView(R.id.ll_date)
	LinearLayout llDate;
	@BindView(R.id.iv_date)
	ImageView ivDate;
	@BindView(R.id.iv_order)
	ImageView ivOrder;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_order)
	TextView tvOrder;
	@BindView(R.id.ll_close)
	LinearLayout llClose;

	private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;
	private StorageAdapter storageAdapter;

	/**
	 * Set to this fragment itself, so the choice made in the order dialog comes back through
	 * onOrderChoose.
	 */
	OrderDialogChooseInterface mChooseInterface;
	private TimePickerView pvTime;

	int type; // 1价格从低到高 2价格从高到低 3出售时间正序 4出售时间倒序

	String vid;
	String vname;
	String vtype;
	private SharedPreferences mSp;
	public static StorageFragment getInstance() {
		StorageFragment fragment = new StorageFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.fragment_storage);
		setupUI();
	}

	private void setupUI() {
		// showYoung runs before the arguments check, so visibility is applied even when the
		// arguments are null; in that case the rest of setup is skipped.
		showYoung();
		Bundle bundle = getArguments();
		if (bundle == null) {
			return;
		}
		vid = bundle.getString("vid");
		vname = bundle.getString("vname");
		vtype = bundle.getString("vtype");

		mChooseInterface = this;
		// Empty date text means no month filter, so the clear control stays hidden until a month
		// is picked.
		llClose.setVisibility(View.INVISIBLE);
		// Type 4 and its matching label are set before the first refresh, so the first request
		// already uses this order.
		type = 4;
		tvOrder.setText("出售时间倒序");
		initPicker();

		baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		storageAdapter = new StorageAdapter(this, ptrRefresh);
		baseRefreshLayout.setAdapter(storageAdapter);
		baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + "1");
		baseRefreshLayout.refresh();
	}

	private void initPicker() {
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		//显示范围限制
		startDate.set(1980, 0, 1);
		selectedDate.set(1990, 0, 1);
		endDate.set(2030, 11, 31);
		//时间选择器
		pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// The picked month is written into tvDate as yyyy-MM, for example 2021-03;
				// getNewsListData later sends this text as sale_date.
				tvDate.setText(getTime(date));
				llClose.setVisibility(View.VISIBLE);
				getPageData(1);
				baseRefreshLayout.refresh();
			}
		})
				//只显示年和月
				.setType(new boolean[]{true, true, false, false, false, false})
				.setContentTextSize(16)
				.setTitleSize(14)
				.setSubCalSize(14)
				.setSubmitColor(0xFF56789D)
				.setCancelColor(0xFF8C8F9A)
				.setTitleBgColor(0xffffffff)
				.setBgColor(0xffffffff)
				.setDate(selectedDate)
				.setRangDate(startDate, endDate)
				.setLabel("年", "月", "", "", "", "")
				.isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.build();

	}

	private String getTime(Date date) {
		// "yyyy-MM" gives a four-digit year and a two-digit month. The pattern uses the default
		// locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		return format.format(date);
	}

	private void popOrder(){
		DialogUtils.showOrderDialog(mContext, mChooseInterface);
	}

	@Override
	public void onOrderChoose(int type) {
		this.type = type;
		switch (type) {
			case 1:
				tvOrder.setText("价格从低到高");
				break;
			case 2:
				tvOrder.setText("价格从高到低");
				break;
			case 3:
				tvOrder.setText("出售时间正序");
				break;
			case 4:
				tvOrder.setText("出售时间倒序");
				break;
		}

		// The refresh reloads from the first page so that the new type is sent.
		baseRefreshLayout.refresh();
	}
	private void showYoung() {
		// A "young" value of 1 hides rvAll with INVISIBLE, which keeps its space; any other value,
		// including the default 0 when the key is missing, shows it.
		mSp = BaseApplication.getInstance().getSharedPreferences("YOUNG", Context.MODE_PRIVATE);
		int isLimit = mSp.getInt("young", 0);
		if (isLimit == 1) {
			rvAll.setVisibility(View.INVISIBLE);
		} else {
			rvAll.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void getPageData(int pageIndex) {
		getNewsListData(pageIndex);
	}


	private void getNewsListData(int page) {
		HttpParams params = AppApi.getHttpParams(false);
		HttpParamsEncode encode = new HttpParamsEncode();
		encode.put("page", page);
		encode.put("offset", 10);
		encode.put("vid", vid);
		encode.put("type", type);
		// The trimmed date text is sent as is, so it is an empty string when no month is chosen or
		// after the filter is cleared.
		encode.put("sale_date", tvDate.getText().toString().trim());
		params.put("dbd_data", encode.getEncode());

		NetRequestRas.request(this).setParams(params).get(AppApi.SEND_GK_LIST, new HttpJsonCallBackRasDialog<NewsListBean>() {
			@Override
			public void onDataSuccess(NewsListBean result) {
				// A null body or data block is reported with nulls, the same as onFailure.
				if (result == null || result.getData() == null) {
					baseRefreshLayout.resultLoadData(null, null);
					return;
				}
				baseRefreshLayout.resultLoadData(result.getData().getList(), result.getData().getCount(), 10);
			}

			@Override
			public void onJsonSuccess(int errorNo, String errorMsg, String data) {
				// Reports an empty list with count 0, unlike the nulls used for failures.
				baseRefreshLayout.resultLoadData(new ArrayList<StorageBean>(), 0);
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

	@OnClick({R.id.iv_date, R.id.tv_date, R.id.ll_close, R.id.ll_date, R.id.ll_order})
	public void onClick(View view) {
		switch (view.getId()) {
			// iv_date shares the branch with ll_close, so tapping the date icon clears the month
			// filter; only tv_date and ll_date open the picker.
			case R.id.iv_date:
			case R.id.ll_close:
				// The text is cleared before the refresh so that the new request sends an empty
				// sale_date.
				tvDate.setText("");
				llClose.setVisibility(View.INVISIBLE);
				baseRefreshLayout.refresh();
				break;
			case R.id.tv_date:
			case R.id.ll_date:
				pvTime.show();
				break;
			case R.id.ll_order:
				popOrder();
				break;
		}
	}

	@Override
	protected void onResumeLazy() {
		super.onResumeLazy();
		// The preference is read again on resume, so a change made while this fragment was paused
		// shows up on return.
		showYoung();
	}

	@Override
	protected void onPauseLazy() {
		super.onPauseLazy();
	}
}
