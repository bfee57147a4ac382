/*
 * Sends a report about one video. The video id arrives as the "id" intent extra. Views are bound
 * through ButterKnife, and iv_return and tv_edit share one click handler that tells them apart by
 * view id. sendReport trims the reason, rejects an empty one, and sends vid and content as one
 * encoded dbd_data value to VIDEO_REPORT. The screen closes only on success.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

/**
 * Reports a video: the reason, up to 200 characters, goes to VIDEO_REPORT with the video's id.
 */
public class ReportActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_report)
    EditText etReport;
    int videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        // Without an "id" extra the id falls back to 0, and that 0 is still sent as vid.
        videoId = getIntent().getIntExtra("id", 0);
    }

    @OnClick({R.id.iv_return, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_edit:
                sendReport();
                break;
        }
    }

    private void sendReport() {
        String content = etReport.getText().toString().trim();
        // Trimming means a reason of only spaces or line breaks is rejected with the toast before
        // any request is made.
        if (TextUtils.isEmpty(content)) {
            T.s(mContext, "请填写举报原因");
            return;
        }
        delayClick(tvEdit);
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // vid and content travel only inside the encoded dbd_data value.
        httpParamsEncode.put("vid", videoId);
        httpParamsEncode.put("content", content);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.VIDEO_REPORT, new HttpJsonCallBackRasDialog<CommonBean>() {
                    // Only success is handled here, so a failed request leaves the screen open
                    // with the reason still in the field.
                    @Override
                    public void onDataSuccess(CommonBean commonBean) {
                        T.s(mContext, "举报成功");
                        finish();
                    }
                });
    }

    public static void start(Context context, int videoId) {
        Intent intent = new Intent(context, ReportActivity.class);
        // The key must match the one onCreate reads, or the id falls back to 0.
        intent.putExtra("id", videoId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied in onResume so the light status bar is set again each time the screen comes
        // back.
        StatusBarUtil.setLightMode(mActivity);
    }
}
