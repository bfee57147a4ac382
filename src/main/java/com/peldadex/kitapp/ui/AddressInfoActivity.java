/*
 * Shows the user's delivery addresses in a list, or an empty-state panel with an add button when
 * none come back. Views are bound in onCreate, while the list is fetched in onResume rather than
 * onCreate, so returning from the address editor reloads it. The response decides which of the
 * list, the placeholder and the add button is visible.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.AddressAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.AddressListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;

/**
 * 收货地址
 */
public class AddressInfoActivity extends MyBaseActivity {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.ll_noadd)
    RelativeLayout llNoadd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressinfo);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("地址管理");
        // A grid with one span lays items out as a single column, separated by dividers in the
        // line_text color.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line_text)));
    }


    public void getPageData() {
        HttpParams paramsRas = AppApi.getHttpParams(true);
        NetRequestRas.request().setParams(paramsRas).get(AppApi.USER_ADDRESS_LIST, new HttpJsonCallBackRasDialog<AddressListBean>() {
            @Override
            public void onDataSuccess(AddressListBean data) {
                // Either a null response or a null payload counts as no addresses: the list is
                // hidden with INVISIBLE, which keeps its space, and the add button and placeholder
                // appear.
                if (data == null || data.getData() == null) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    btnComplete.setVisibility(View.VISIBLE);
                    llNoadd.setVisibility(View.VISIBLE);
                } else {
                    // Any non-null payload builds a fresh adapter on each load and hides the add
                    // button, whatever the list holds.
                    recyclerView.setAdapter(new AddressAdapter(data.getData().getList(), mContext));
                    btnComplete.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoadd.setVisibility(View.INVISIBLE);
                }

            }
        });

    }


    /**
     * Builds an explicit intent from whatever context is passed and starts this screen with it.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, AddressInfoActivity.class));
    }


    @OnClick({R.id.iv_return, R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_complete:
                delayClick(btnComplete);
                EditAddressActivity.start(mContext);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
        // Runs on every resume, including the first one after onCreate, so the list reflects any
        // address added or edited on another screen.
        getPageData();
    }
}
