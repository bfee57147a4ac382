/*
 * Lets the user pick one of three radio options, with a Save action shown in the title bar, and
 * sends the choice to the server. The starting selection comes from the sex intent extra set by
 * start. A listener keeps the sex field in step with the checked button, and pressing the save row
 * posts that value and closes the screen on success.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

public class EditSexActivity extends MyBaseActivity {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.rv_edit)
    RelativeLayout rvEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.groupsex)
    RadioGroup groupSex;
    /**
     * Carries the value sent to the server: 1 for radio1, 2 for radio2 and 0 for radio3 once the
     * user changes the selection; before that it holds the raw intent value.
     */
    int sex;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editsex);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("设置性别");
        tvEdit.setText("保存");
        rvEdit.setVisibility(View.VISIBLE);
        // A missing extra reads as 0. Values 1 and 2 check radio1 and radio2; every other value,
        // such as 0 or 7, checks radio3.
        sex = getIntent().getIntExtra("sex", 0);
        if (sex == 1) {
            groupSex.check(R.id.radio1);
        } else if (sex == 2) {
            groupSex.check(R.id.radio2);
        } else {
            groupSex.check(R.id.radio3);
        }
        // Registered after the initial check, so setting the starting button does not run it; sex
        // already holds the intent value at that point.
        groupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio1) {
                    sex = 1;
                } else if (checkedId == R.id.radio2) {
                    sex = 2;
                } else if (checkedId == R.id.radio3) {
                    sex = 0;
                }
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.rv_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rv_edit:
                goChangeSex();
                break;
        }
    }

    private void goChangeSex() {
        delayClick(rvEdit);
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // The choice is wrapped by HttpParamsEncode and sent only in its encoded form under
        // dbd_data.
        httpParamsEncode.put("sex", sex);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        // Unlike the password screen, this request is built without an activity argument and
        // without a showDialog call. Only success is handled, after which the screen closes.
        NetRequestRas.request().setParams(httpParams).get(AppApi.USER_EDITSEX, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                T.s(EditSexActivity.this.mContext, "修改成功");
                EditSexActivity.this.finish();
            }
        });
    }

    /**
     * The value passed here is what setupUI reads back to choose the starting button.
     */
    public static void start(Context context, int sex) {
        Intent intent = new Intent(context, EditSexActivity.class);
        intent.putExtra("sex", sex);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }
}
