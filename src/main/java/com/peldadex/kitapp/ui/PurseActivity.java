/*
 * Shows the wallet balance and the withdrawal rules, and links to the record and cash-out screens.
 * setupUI sets the title and the fixed rules text, then requests the balance. onResume requests it
 * again, so the figure refreshes on return from those screens. The balance from each reply is kept
 * in money and handed to PurseCashActivity when the withdraw button is pressed.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.WalletBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;

public class PurseActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;

    /**
     * Last balance received. It stays 0 until a reply with data arrives, and that 0 is what a
     * withdraw press before then passes on.
     */
    int money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purse);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("钱包余额");

        // Fixed rules text, shown as written in tvRule; the numbered lines are joined with newline
        // characters.
        String rule = "1：需要提供支付宝帐号以及真实姓名\n" +
                "2：提现过程中不能取消以及更换支付宝帐号及姓名\n" +
                "3：满50比豆才可以进行提现\n" +
                "4：提现发起后2个工作日内处理并发放到提交的支付宝帐号内\n" +
                "5：1比豆可兑换1人民币\n" +
                "特别注意：\n" +
                "若用户通过任何不正当手段违规参与本活动获取比豆，本平台有权采取限制登录、封禁账号、撤消活动资格、限制提现、比豆清零、限制再次注册使用等惩罚措施，追讨已提现的金额，并保留追究该用户责任的权利。如因此给用户造成损失，本平台不进行任何赔偿或补偿。不正当手段及舞弊行为包括：下载非官方客户端；插件、外挂等非法工具扫码、下载、安装、注册、登录、提现；注册多个账号；篡改设备数据；恶意牟利等扰乱平台秩序；使用插件、外挂、系统或第三方工具对本平台及本活动进行干扰、破坏、修改或施加其他影响及本平台认为的其他不正当手段。";

        tvRule.setText(rule);
        // On first launch the balance is requested twice: once here and once more from onResume.
        sendMoney();
    }


    @OnClick({R.id.iv_return, R.id.rl_record, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_record:
                PurseRecordActivity.start(mContext);
                break;
            case R.id.btn_complete:
                // Passes the balance from the latest reply; no fresh request is made on click.
                PurseCashActivity.start(mContext,money);
                break;
        }
    }

    //钱包余额请求
    private void sendMoney() {
        HttpParams httpParams = AppApi.getHttpParams(true);

        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(false)
                .get(AppApi.SEND_WALLET, new HttpJsonCallBackRasDialog<WalletBean>() {
                    @Override
                    public void onDataSuccess(WalletBean data) {
                       // Only a reply carrying a data object updates money and the label. The
                       // label shows the same getDou value as text, so a balance of 75 is
                       // displayed as "75".
                       if (data.getData()!=null) {
                           money = data.getData().getDou();
                           tvMoney.setText(""+data.getData().getDou());
                       }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requesting again here updates the balance after returning from the record or cash-out
        // screen.
        sendMoney();
        StatusBarUtil.setDarkMode(mActivity);
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, PurseActivity.class));
    }
}
