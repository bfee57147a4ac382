/*
 * Runs a two-step password reset. getAuthCode requests an SMS code for the phone, saves the
 * returned session id and starts a 60-second countdown on the code button. gotoNext sends phone,
 * code and that session id for verification; on success it sets typePwd to 1, hides the phone and
 * code rows and shows the two password rows. The same complete button then calls sendComplet,
 * which checks the passwords and submits phone and new password, closing the hosting activity on
 * success.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.ValidateCodeBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.utils.BaseTextUtil;

import java.util.regex.Pattern;

public class ForgetPwdFragment extends AutoLazyFragment {

	public final int REQUEST_CODE_FORGET = 1003;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_auth_code)
	EditText etAuthCode;
	@BindView(R.id.btn_getCode)
	Button btnGetCode;
	@BindView(R.id.btn_complete)
	Button btnComplete;
	@BindView(R.id.rv_phone)
	RelativeLayout rvPhone;
	@BindView(R.id.rv_code)
	RelativeLayout rvCode;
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

	/**
	 * 0 means the matching password field is masked, 1 means it shows plain text; each eye tap
	 * flips one of them.
	 */
	private int hide1, hide2;
	/**
	 * 0 until the SMS code is verified, then 1; onClick uses it to route the complete button.
	 */
	int typePwd;

	public static Fragment getInstance() {
		return new ForgetPwdFragment();
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.fragment_forgetpwd);
		setupUI();
	}

	private void setupUI() {
		hide1 = 0;
		hide2 = 0;
		typePwd = 0;
		// Sets the label for step one; onDataSuccess in gotoNext changes it for step two.
		btnComplete.setText("下一步");
	}

	@OnClick({R.id.iv_hide1, R.id.iv_hide2, R.id.btn_getCode, R.id.btn_complete})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_getCode:
				getAuthCode();
				break;
			case R.id.iv_hide1:
				if (hide1 == 0) {
					ivHide1.setImageResource(R.mipmap.img_login_eye2);
					// The cursor is moved back to the end after the transformation method is
					// swapped.
					etPass1.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
					etPass1.setSelection(etPass1.getText().length());
					hide1 = 1;
				} else {
					ivHide1.setImageResource(R.mipmap.img_login_eye1);
					etPass1.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
					etPass1.setSelection(etPass1.getText().length());
					hide1 = 0;
				}
				break;
			case R.id.iv_hide2:
				if (hide2 == 0) {
					ivHide2.setImageResource(R.mipmap.img_login_eye2);
					etPass2.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
					etPass2.setSelection(etPass2.getText().length());
					hide2 = 1;
				} else {
					ivHide2.setImageResource(R.mipmap.img_login_eye1);
					etPass2.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
					etPass2.setSelection(etPass2.getText().length());
					hide2 = 0;
				}
				break;
			case R.id.btn_complete:
				// One button serves both steps, chosen by typePwd.
				if (typePwd == 0) {
					gotoNext();
				} else {
					sendComplet();
				}
				break;
		}
	}

	private void gotoNext() {
		delayClick(btnComplete);
		String phone = etPhone.getText().toString().trim();
		String code = etAuthCode.getText().toString().trim();
		// The phone is checked first, then the code must be exactly 4 characters, so "123" and
		// "12345" are both rejected.
		if (!BaseTextUtil.isMobileNumber(phone)) {
			T.s(mContext, "请正确填写手机号码");
			return;
		} else if (TextUtils.isEmpty(code) || code.length() != 4) {
			T.s(mContext, "请输入4位的短信验证码");
			return;
		}
		HttpParams httpParams = AppApi.getHttpParams(false);
		HttpParamsEncode encode = new HttpParamsEncode();
		encode.put("phone", phone);
		encode.put("code", code);
		// The value saved by getAuthCode's callback; it stays null if no code was requested in
		// this fragment instance.
		httpParams.put("sessionid", sessionId);
		httpParams.put("dbd_data", encode.getEncode());
		NetRequestRas.request(this)
				.setParams(httpParams)
				.showDialog(false)
				.get(AppApi.SMSCODE_VERIFY_FORGET, new HttpJsonCallBackRasDialog<CommonBean>() {
					@Override
					public void onDataSuccess(CommonBean data) {
						// Only a data success moves to step two; error callbacks are not
						// overridden here, so a failed check leaves the form on step one.
						typePwd = 1;
						rvPhone.setVisibility(View.GONE);
						rvCode.setVisibility(View.GONE);
						btnComplete.setText("完成");
						rvPass1.setVisibility(View.VISIBLE);
						rvPass2.setVisibility(View.VISIBLE);
					}
				});


	}

	/**
	 * 完成提交
	 */
	private void sendComplet() {
		delayClick(btnComplete);
		String phone = etPhone.getText().toString().trim();
		String pass1 = etPass1.getText().toString().trim();
		String pass2 = etPass2.getText().toString().trim();
		// matches() tests the whole string: "abc12" (5 chars) fails, "abc123" passes.
		Pattern psdPatten1 = Pattern.compile("([a-zA-Z0-9]{6,12})");  // 6到12位英文的大小写字母或者数字组合
		// The equality check that follows means the request goes out only when both entries are
		// equal and therefore both match the pattern.
		if (psdPatten1.matcher(pass1).matches() || psdPatten1.matcher(pass2).matches()) {
			if (!pass1.equals(pass2)) {
				T.s(mContext, "两次密码输入不一致");
				return;
			}
		} else {
			T.s(mContext, "密码只能由6至12位英文或数字组成");
			return;
		}
		HttpParams httpParams = AppApi.getHttpParams(false);
		HttpParamsEncode encode = new HttpParamsEncode();
		encode.put("phone", phone);
		encode.put("password", pass1);
		httpParams.put("dbd_data", encode.getEncode());
		NetRequestRas.request(this)
				.setParams(httpParams)
				.showDialog(true)
				.get(AppApi.CHENCK_FORGET_PWD, new HttpJsonCallBackRasDialog<CommonBean>() {
					@Override
					public void onDataSuccess(CommonBean data) {
						getActivity().finish();
						T.s(mContext, "密码已修改,请重新登录");
					}
				});
	}

	/**
	 * Filled by getAuthCode's callback and sent with the verification request in gotoNext.
	 */
	private String sessionId;

	/**
	 * 获取验证码
	 */
	private void getAuthCode() {
		String phone = etPhone.getText().toString().trim();
		if (!BaseTextUtil.isMobileNumber(phone)) {
			T.s(mContext, "请正确填写手机号码");
			return;
		}
		HttpParams httpParams = AppApi.getHttpParams(false);
		HttpParamsEncode encode = new HttpParamsEncode();
		encode.put("phone", phone);
		httpParams.put("dbd_data", encode.getEncode());
		NetRequestRas.request(this)
				.setParams(httpParams)
				.showDialog(true)
				.get(AppApi.SMSCODE_FORGET, new HttpJsonCallBackRasDialog<ValidateCodeBean>() {
					@Override
					public void onDataSuccess(ValidateCodeBean codeBean) {
						// A payload saves the session id and starts the countdown. A response
						// without a payload but with a message shows that message. Otherwise
						// nothing happens.
						if (codeBean != null && codeBean.getData() != null) {
							sessionId = codeBean.getData().getSessionid();
							changeCodeBtn(60);
						} else if (codeBean != null && !TextUtils.isEmpty(codeBean.getMsg())) {
							T.s(mContext, codeBean.getMsg());
						}
					}
				});

	}

	/**
	 * Created with the fragment on the thread that constructs it; it carries the one-second
	 * countdown ticks.
	 */
	Handler handler = new Handler();

	/**
	 * The remaining seconds live in the button's tag. Each tick reads the tag and calls this
	 * method with one less, so 60 shows "…60s", then "…59s", and after 60 ticks the button is
	 * re-enabled.
	 */
	private void changeCodeBtn(int second) {
		btnGetCode.setTag(second);
		if (second <= 0) {
			btnGetCode.setEnabled(true);
			btnGetCode.setText("重新发送");
		} else {
			btnGetCode.setText("重新发送 " + second + "s");
			btnGetCode.setEnabled(false);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					int curSecond = (int) btnGetCode.getTag();
					changeCodeBtn(curSecond - 1);
				}
			}, 1000);
		}
	}

	@Override
	protected void onDestroyViewLazy() {
		super.onDestroyViewLazy();
		// Drops pending countdown ticks so none touches btnGetCode after the view is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
