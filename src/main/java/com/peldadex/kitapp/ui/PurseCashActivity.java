/*
 * Shows a cash-withdrawal form. start(context, money) puts the balance in the intent as "myMoney",
 * and setupUI reads it back (0 when absent) and limits the amount field with an InputFilterMinMax
 * built from "0" and that balance. Taps on the bound views reach onClick, which closes the screen,
 * fills in the whole balance, or calls sendCash. sendCash packs pay way, account, name and amount
 * into one encoded "dbd_data" parameter, sends it to AppApi.SEND_CASH and closes the screen when
 * the reply code is 200. popQuit asks for confirmation before logOutSend calls AppApi.USER_LOGOUT
 * and clears the stored token.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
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
import com.peldadex.kitapp.ui.dialog.AboutDialog;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.util.InputFilterMinMax;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

/**
 * 提现
 */
public class PurseCashActivity extends MyBaseActivity implements View.OnClickListener, AboutDialog.ConfirmDialogListener{
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Balance received from start(); it is the upper bound of the amount filter and the value the
     * "all" button writes into the amount field.
     */
    int myMoney;
    Intent intent;
    /**
     * Sent as "pay_way"; setupUI sets it to 1 and no code here changes it afterwards.
     */
    int type;
    private AboutDialog.ConfirmDialogListener mlistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pursecash);
        ButterKnife.bind(this);
        setupUI();
    }


    /**
     * Reads bound views, so it has to run after ButterKnife.bind in onCreate. For example,
     * start(ctx, 350) makes myMoney 350 and builds the filter from "0" and "350".
     */
    private void setupUI(){
        tvTitleName.setText("提现");
        type=1;
        intent =getIntent();
        myMoney=intent.getIntExtra("myMoney",0);
        // Both bounds are passed as strings. If the intent has no "myMoney" extra, both are "0".
        etMoney.setFilters(new InputFilter[]{new InputFilterMinMax("0",""+myMoney)});
    }

    @OnClick({R.id.iv_return,R.id.tv_all,R.id.tv_sp,R.id.btn_complete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_all:
                // Writes the whole balance as text. With myMoney 350 the field shows "350", and
                // the next line puts the cursor at index 3, after the last digit.
                etMoney.setText(""+myMoney);
                etMoney.setSelection(etMoney.getText().length());
                break;
            case R.id.btn_complete:
                sendCash();
                break;
        }
    }

    //发送提现
    private void sendCash(){
        // All three values are trimmed but sent as typed. An empty field goes out as an empty
        // string, and the amount stays a string rather than a number.
        String money=etMoney.getText().toString().trim();
        String account=etAccount.getText().toString().trim();
        String name=etName.getText().toString().trim();

        HttpParams params= AppApi.getHttpParams(true);
        HttpParamsEncode encode=new HttpParamsEncode();
        encode.put("pay_way",type);
        encode.put("zfb",account);
        encode.put("name",name);
        encode.put("dou",money);
        // Only the encoded blob is added to params. The four fields do not travel as separate
        // plain parameters.
        params.put("dbd_data",encode.getEncode());

        NetRequestRas.request(this)
                .setParams(params)
                .showDialog(false)
                .get(AppApi.SEND_CASH, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean bean) {
                        // Any other code leaves the screen open and shows no message from this
                        // callback.
                        if(bean.getCode()==200){
                            T.s(mContext,"提现信息提交成功");
                            finish();
                        }
                    }
                });

    }

    
    //退出
    private void popQuit(){
        // Only the positive button leads to logout. Cancelling or dismissing the dialog does
        // nothing.
        DialogUtils.showStandardDialog(mContext, "确定登出账户？", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which==DialogInterface.BUTTON_POSITIVE){
                    logOutSend();
                }
            }
        });
    }
    

//注销
    private void logOutSend(){
        HttpParams params=AppApi.getHttpParams(true);
        NetRequestRas.request(this).setParams(params).showDialog(false)
                .get(AppApi.USER_LOGOUT, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean bean) {
                        // Clears the stored token before closing, so later requests run without
                        // it.
                        AppLoginControl.saveHsToken("");
                        finish();
                    }
                });
    }



    @Override
    public void cancel() {
        // Drops the held listener reference when the dialog reports cancel.
        if (mlistener != null) {
            mlistener = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar keeps light mode after returning from other
        // screens.
        StatusBarUtil.setLightMode(mActivity);
    }


    /**
     * The balance passed here becomes the amount limit through the "myMoney" extra.
     */
    public static void start(Context context,int money){
        Intent intent=new Intent(context,PurseCashActivity.class);
        intent.putExtra("myMoney",money);
        context.startActivity(intent);
    }
}
