/*
 * Runs a two-step password change. The first press of the complete button checks the current
 * password with the server; on success the same field is reused for the new password and a
 * confirmation field appears. The next press sends the new password and, on success, logs out and
 * closes the screen. typePwd holds which step is active, and hide1 and hide2 hold whether each
 * field shows plain text. Touch dispatch also dismisses the soft keyboard when a tap lands outside
 * the focused text field.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.regex.Pattern;

public class EditPwdActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.rv_pass1)
    RelativeLayout rvPass1;
    @BindView(R.id.rv_pass2)
    RelativeLayout rvPass2;
    @BindView(R.id.ll_hide1)
    LinearLayout llHide1;
    @BindView(R.id.ll_hide2)
    LinearLayout llHide2;
    @BindView(R.id.iv_hide1)
    ImageView ivHide1;
    @BindView(R.id.iv_hide2)
    ImageView ivHide2;
    @BindView(R.id.et_pass1)
    EditText etPass1;
    @BindView(R.id.et_pass2)
    EditText etPass2;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * 0 means etPass1 is masked and its eye icon shows img_login_eye1, 1 means it shows plain
     * text; hide2 does the same for etPass2 and starts at the field default of 0.
     */
    private int hide1;
    private int hide2;
    /**
     * 0 while the current password is being checked, 1 once the server has accepted it; onClick
     * picks sendOldPass or sendNewPass from this value.
     */
    int typePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpwd);
        ButterKnife.bind(this);
        setupUI();
    }

    /**
     * Puts the screen into step one: the field is masked, the eye icon matches hide1 = 0, and the
     * button is labelled for the next step; rvPass2 keeps its layout visibility until the check
     * succeeds.
     */
    private void setupUI() {
        tvTitleName.setText("修改密码");
        hide1 = 0;
        typePwd=0;
        ivHide1.setImageResource(R.mipmap.img_login_eye1);
        etPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btnComplete.setText("下一步");
    }


    private void sendOldPass() {
        delayClick(btnComplete);
        String oldPass = etPass1.getText().toString().trim();
        // Accepts only 6 to 16 ASCII letters or digits after trimming; for example "abc12" (five
        // characters) or "abc_123" fails, and no request is sent.
        Pattern pattern = Pattern.compile("([a-zA-Z0-9]{6,16})");
        boolean isValid = pattern.matcher(oldPass).matches();
        if (!isValid) {
            T.s(mContext, "密码只能由6至16位英文或数字组成");
            return;
        }
        // The password goes into an HttpParamsEncode, and only its getEncode() result is sent,
        // under the key dbd_data, alongside the params from AppApi.getHttpParams(true).
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("pwd", oldPass);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(true).get(AppApi.CHENCK_OLD_PWD, new HttpJsonCallBackRasDialog<CommonBean>() {
            // Only success is handled here, so if the check does not succeed, typePwd stays 0 and
            // the next press checks the old password again.
            @Override
            public void onDataSuccess(CommonBean data) {
                // Switches to step two by reusing etPass1 for the new password: the text is
                // cleared, the field is masked again with hide1 reset so the eye toggle stays in
                // step, and the confirmation row becomes visible.
                typePwd = 1;
                etPass1.setText("");
                etPass1.setHint("请输入新密码");
                ivHide1.setImageResource(R.mipmap.img_login_eye1);
                etPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                hide1 = 0;
                btnComplete.setText("完成");
                rvPass2.setVisibility(View.VISIBLE);
            }
        });

    }

    private void sendNewPass() {
        delayClick(btnComplete);
        // Both values are trimmed, so leading or trailing spaces never become part of the password
        // that is sent.
        String newPass = etPass1.getText().toString().trim();
        String confirmPass = etPass2.getText().toString().trim();
        Pattern pattern = Pattern.compile("([a-zA-Z0-9]{6,12})");
        boolean isValid = pattern.matcher(newPass).matches();
        boolean isValid2 = pattern.matcher(confirmPass).matches();
        if (!isValid && !isValid2) {
            T.s(mContext, "密码只能由6至12位英文或数字组成");
            return;
        }
        // Only identical strings get past this check, so the confirmation field must repeat the
        // new password exactly.
        if (!newPass.equals(confirmPass)) {
            T.s(mContext, "两次密码输入不一致");
            return;
        }
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("pwd", newPass);
        httpParams.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(true).get(AppApi.CHENCK_NEW_PWD, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
               // The session is ended only after the server has accepted the new password.
               EditPwdActivity.this.logOutSend();
            }
        });
    }

    /**
     * Logs out on the server without a progress dialog. On success it calls
     * AppLoginControl.saveHsToken with an empty string and then closes this screen, so the
     * activity stays open if logout does not succeed.
     */
    private void logOutSend() {
        HttpParams httpParams = AppApi.getHttpParams(true);
        NetRequestRas.request(this).setParams(httpParams).showDialog(false).get(AppApi.USER_LOGOUT, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                AppLoginControl.saveHsToken("");
                EditPwdActivity.this.finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reacts only to the touch-down that starts a gesture; the event is still passed on to
        // super afterwards, so the tap reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Builds the field's box in window coordinates. For a field at (40, 200) sized 300 by
            // 80, the box spans x 40 to 340 and y 200 to 280, so a tap at (100, 250) keeps the
            // keyboard and a tap at (100, 300) hides it. The comparisons are strict, so a tap
            // exactly on an edge counts as outside.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or with focus on something other than an EditText, the keyboard is
        // left alone.
        return false;
    }

    /**
     * Returns false when no InputMethodManager is available. v must be non-null, which
     * dispatchTouchEvent ensures because isShouldHideInput returns false for null.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @OnClick({R.id.iv_return, R.id.iv_hide1, R.id.iv_hide2, R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_hide1:
                // Each press flips between masked and plain text, and the selection is moved to
                // the end so the cursor sits after the last character once the transformation
                // changes.
                if (hide1 == 0) {
                    ivHide1.setImageResource(R.mipmap.img_login_eye2);
                    etPass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPass1.setSelection(etPass1.getText().length());
                    hide1 = 1;
                } else {
                    ivHide1.setImageResource(R.mipmap.img_login_eye1);
                    etPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPass1.setSelection(etPass1.getText().length());
                    hide1 = 0;
                }
                break;
            case R.id.iv_hide2:
                if (hide2 == 0) {
                    ivHide2.setImageResource(R.mipmap.img_login_eye2);
                    etPass2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPass2.setSelection(etPass2.getText().length());
                    hide2 = 1;
                } else {
                    ivHide2.setImageResource(R.mipmap.img_login_eye1);
                    etPass2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPass2.setSelection(etPass2.getText().length());
                    hide2 = 0;
                }
                break;
            // The same button drives both steps, chosen by typePwd.
            case R.id.btn_complete:
                if (typePwd == 0) {
                    sendOldPass();
                } else {
                    sendNewPass();
                }
                break;
        }
    }

    /**
     * Starts the screen with no extras, so it begins at step one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }
}
