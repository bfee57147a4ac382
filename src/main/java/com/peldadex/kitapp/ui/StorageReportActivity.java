/*
 * Lets a user flag which fields of one item are wrong, write a reason for each and submit them.
 * setupUI builds one CheckReportBean per field from two parallel lists. The adapter reports
 * checkbox changes through itemChecked, which keeps checkedList up to date. The complete button
 * runs sendComplete, which checks the selection and encodes each chosen field's request key and
 * content together with the item id. It sends all of this as a single request, and the screen
 * closes only on a success code.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StorageReportAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CheckReportBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.view.DividerItemDecoration;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料有误反馈
 */
public class StorageReportActivity extends MyBaseActivity implements StorageReportAdapter.CheckItemListener, StorageReportAdapter.TextItemListener {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    /**
     * datas holds the labels shown to the user and senddatas the matching request keys. Both are
     * read by the same index, so they must have the same length and order.
     */
    private List<String> datas, senddatas;
    /**
     * list holds every row given to the adapter. checkedList holds only the rows that are
     * currently checked, with no repeats, in the order they were checked.
     */
    private List<CheckReportBean> list, checkedList;
    int storageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_report);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI(){
        tvTitleName.setText("资料有误");
        // This defaults to 0 when the screen was opened through start(Context), which passes no
        // id.
        storageId = getIntent().getIntExtra("storageId",0);
        datas = new ArrayList<>();
        datas.add("图片错误");
        datas.add("中文名称错误");
        datas.add("原名称错误");
        datas.add("价格错误");
        datas.add("发售日期错误");
        datas.add("厂商错误");
        datas.add("系列错误");
        datas.add("角色错误");
        datas.add("出自作品错误");
        datas.add("比例错误");
        datas.add("尺寸错误");
        datas.add("限定错误");

        senddatas = new ArrayList<>();
        senddatas.add("icon");
        senddatas.add("chinese_name");
        senddatas.add("original_name");
        senddatas.add("price");
        senddatas.add("sale_date");
        senddatas.add("factory");
        senddatas.add("series");
        senddatas.add("role");
        senddatas.add("works");
        senddatas.add("proportion");
        senddatas.add("size");
        senddatas.add("is_limit");
        list = new ArrayList<>();
        checkedList = new ArrayList<>();
        // Example: i = 3 gives a bean named 价格错误 with send name price, so a checked price row is
        // sent under the key price. Content starts empty, and sendComplete treats empty content as
        // not filled in.
        for (int i = 0; i < datas.size(); i++) {
            CheckReportBean reportBean = new CheckReportBean();
            reportBean.setIndex(i);
            reportBean.setName(datas.get(i));
            reportBean.setSendName(senddatas.get(i));
            reportBean.setContent("");
            list.add(reportBean);
        }
        // A one-column grid lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        StorageReportAdapter adapter = new StorageReportAdapter(list, mContext, this,this);
        recyclerView.setAdapter(adapter);
    }

    private void sendComplete(){
        // Nothing is sent if no row is checked.
        if(checkedList.size() == 0){
            T.s(mContext,"请选择错误原因");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        for (int i = 0; i < checkedList.size(); i++) {
            // Only an exactly empty string is rejected, so content made only of spaces passes.
            // Returning partway through the loop throws away the partly filled encoder, and no
            // request goes out.
            if("".equals(checkedList.get(i).getContent())){
                T.s(mContext, "请填写错误原因");
                return;
            }
            httpParamsEncode.put(checkedList.get(i).getSendName(), checkedList.get(i).getContent());
        }
        // Example: checking 价格错误 with content X and 厂商错误 with Y encodes price=X, factory=Y and
        // gk_id set to the item id, all inside the one dbd_data parameter.
        httpParamsEncode.put("gk_id",storageId);
        httpParams.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false).get(AppApi.SEND_REPORT_ERROR, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean bean) {
                // Any other code leaves the screen open, and this callback shows no message.
                if(bean.getCode() == 200){
                    T.s(mContext, "提交成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void itemChecked(CheckReportBean checkReportBean, boolean isChecked) {
        if(isChecked){
            // The contains check keeps checkedList free of duplicates if the same check is
            // reported twice.
            if(!checkedList.contains(checkReportBean)){
                checkedList.add(checkReportBean);
            }
        }else {
            // Unchecking removes the row, so its content is not sent even if it was filled in.
            if(checkedList.contains(checkReportBean)){
                checkedList.remove(checkReportBean);
            }
        }
    }

    @Override
    public void itemText(CheckReportBean checkReportBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }


    /**
     * One handler serves both bound views, and it tells them apart by id.
     */
    @OnClick({R.id.iv_return, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_complete:
                sendComplete();
                break;
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, StorageReportActivity.class);
        context.startActivity(intent);
    }
    /**
     * The id given here becomes gk_id in the submitted report.
     */
    public static void start(Context context,int storageId){
        Intent intent = new Intent(context, StorageReportActivity.class);
        intent.putExtra("storageId",storageId);
        context.startActivity(intent);
    }
}
