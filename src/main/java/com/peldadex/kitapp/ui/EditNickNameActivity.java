/*
 * Lets the user change their nickname. start passes the current name in the "nickname" extra, and
 * setupUI shows it in the edit field. On save, goChangeName checks the trimmed text against a
 * pattern of letters, digits and CJK characters and sends it as the USER_EDITNICK request. On
 * success it stores the name locally through AppLoginControl and closes the screen. The back area
 * closes the screen without saving.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.peldadex.kitapp.util.AppLoginControl;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditNickNameActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_nickname)
    EditText etNickName;
    @BindView(R.id.rv_edit)
    RelativeLayout rvEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * The name received from the launching screen, used only to prefill the field.
     */
    String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnickname);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("设置昵称");
        tvEdit.setText("保存");
        rvEdit.setVisibility(View.VISIBLE);
        nickName = getIntent().getStringExtra("nickname");
        etNickName.setText(nickName);
    }

    @OnClick({R.id.iv_return, R.id.rv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_edit:
                goChangeName();
                break;
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void goChangeName() {
        delayClick(rvEdit);
        // Trimmed first, so surrounding spaces never reach the pattern or the server.
        String nickname = etNickName.getText().toString().trim();
        // Accepts 1 to 10 characters from A-Z, a-z, 0-9 and the range U+4E00 to U+9FA5. matches()
        // needs the whole string to fit, so "Tom2" passes, while "Tom 2", an empty name or an
        // 11-character name gets the toast and no request.
        Pattern p = Pattern.compile("([a-zA-Z0-9\\u4E00-\\u9FA5]{1,10})");
        Matcher m = p.matcher(nickname);
        if (!m.matches()) {
            T.s(mContext, "最多12个字符,允许使用汉字、英文和数字");
            return;
        }
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode =new HttpParamsEncode();
        httpParamsEncode.put("nick_name",nickname);
        params.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request().setParams(params).get(AppApi.USER_EDITNICK, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                // The local copy of the name is written only inside the success callback, so it
                // changes only after the server accepts the new name.
                AppLoginControl.saveUserName(nickname);
                T.s(mContext, "修改成功");
                finish();
            }
        });
    }

    /**
     * Public launcher; the name given here is what setupUI reads back from the "nickname" extra.
     */
    public static void start(Context context, String nickName) {
        Intent intent = new Intent(context, EditNickNameActivity.class);
        intent.putExtra("nickname", nickName);
        context.startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar gets light-mode styling again after
        // returning from another screen.
        StatusBarUtil.setLightMode(mActivity);
    }

}
