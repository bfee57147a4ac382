/*
 * Runs a youth-mode toggle screen: a flag in the private YOUNG preferences picks the starting
 * panel, and from there the user turns the mode on by entering a four-character password twice, or
 * turns it off by entering it twice again. Each step shows one RelativeLayout panel, hides the one
 * before it and records a two-digit state code, which onBackPressed reads to go back one step.
 * Text watchers on the PasswordInputViews keep length counters that onClick checks before it
 * advances. sendOpen or sendClose then sends the password to the server and writes the flag only
 * when the response code is 200.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.view.PasswordInputView;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

public class YoungActivity extends MyBaseActivity {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.btn_noyoung)
    Button btnNoYoung;

    @BindView(R.id.llt_noyoung)
    RelativeLayout lltNoYoung;

    @BindView(R.id.llt_password1)
    RelativeLayout lltPassword1;
    @BindView(R.id.pv_password1)
    PasswordInputView pvPassword1;
    @BindView(R.id.btn_password1)
    Button btnPassword1;

    @BindView(R.id.llt_password2)
    RelativeLayout lltPassword2;
    @BindView(R.id.pv_password2)
    PasswordInputView pvPassword2;
    @BindView(R.id.btn_password2)
    Button btnPassword2;

    @BindView(R.id.btn_young)
    Button btnYoung;

    @BindView(R.id.llt_young)
    RelativeLayout lltYoung;

    @BindView(R.id.llt_check1)
    RelativeLayout lltCheck1;
    @BindView(R.id.pv_check1)
    PasswordInputView pvCheck1;
    @BindView(R.id.btn_check1)
    Button btnCheck1;

    @BindView(R.id.llt_check2)
    RelativeLayout lltCheck2;
    @BindView(R.id.pv_check2)
    PasswordInputView pvCheck2;
    @BindView(R.id.btn_check2)
    Button btnCheck2;

    /**
     * Private YOUNG preferences: the young key is absent or 0 while the mode is off, and set to 1
     * after a successful open.
     */
    private SharedPreferences mSp;

    /**
     * Static launcher that starts this screen from the caller's context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, YoungActivity.class);
        context.startActivity(starter);
    }

    /**
     * The units digit is the step within that flow: 1 is the entry panel, 2 the first password
     * entry and 3 the second. For example, 13 means the second password entry while turning the
     * mode on.
     */
    int state;//十位 1:不是在青少年模式下   2：在青少年模式下

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_young);
        ButterKnife.bind(this);
        // Read through the application instance, so the flag lives in one app-wide YOUNG file.
        mSp = BaseApplication.getInstance().getSharedPreferences("YOUNG", MODE_PRIVATE);
        // Must follow ButterKnife.bind, because setupUI and the show methods use the bound views.
        setupUI();
    }

    /**
     * young为0:不是在青少年模式下    否则：在青少年模式下
     */
    private void setupUI() {
        tvTitleName.setText("青少年模式");
        // Any non-zero value selects the enabled panel, not only 1.
        int young = mSp.getInt("young", 0);
        if (young == 0) {
            showNoYoung();
        } else {
            showYoung();
        }

    }

    /**
     * 展示关闭青少年模式的界面
     */
    private void showNoYoung() {
        state = 11;

        // Hides lltCheck2 because a successful close reaches this method while the second check
        // panel is still showing.
        lltCheck2.setVisibility(View.GONE);
        lltNoYoung.setVisibility(View.VISIBLE);
    }

    /**
     * 展示第一次输入密码的界面
     */
    private void showPass1() {
        state = 12;

        // Hides only the off panel. When back is pressed from state 13, onBackPressed hides
        // lltPassword2 before calling this.
        lltNoYoung.setVisibility(View.GONE);

        pvPassword1.setPasswordPaintSize();
        // Clears any earlier entry, so coming back to this step starts with an empty input.
        pvPassword1.setText("");
        lltPassword1.setVisibility(View.VISIBLE);
        BaseAppUtil.showSoftInput(mContext, pvPassword1);
        // Keeps passNum1 equal to the current input length and colours the confirm button. Typing
        // 123 gives 3 and a gray button; typing 1234 gives 4, a blue button, and lets
        // btn_password1 advance.
        pvPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reset before every edit; onTextChanged then stores the real length.
                passNum1 = 0;
                btnPassword1.setBackgroundResource(R.drawable.bg_btn_gray);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passNum1 = s.toString().length();
                if (passNum1 < 4) {
                    btnPassword1.setBackgroundResource(R.drawable.bg_btn_gray);
                } else {
                    btnPassword1.setBackgroundResource(R.drawable.bg_btn_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 展示第二次输入密码的界面
     */
    private void showPass2() {
        state = 13;

        lltPassword1.setVisibility(View.GONE);

        pvPassword2.setPasswordPaintSize();
        // Starts the confirmation entry empty, so the comparison in sendOpen only sees what is
        // typed here.
        pvPassword2.setText("");
        lltPassword2.setVisibility(View.VISIBLE);


        BaseAppUtil.showSoftInput(mContext, pvPassword2);
        // Same counting rule as the first entry, kept in passNum2 for btn_password2.
        pvPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                passNum2 = 0;
                btnPassword2.setBackgroundResource(R.drawable.bg_btn_gray);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passNum2 = s.toString().length();
                if (passNum2 < 4) {
                    btnPassword2.setBackgroundResource(R.drawable.bg_btn_gray);
                } else {
                    btnPassword2.setBackgroundResource(R.drawable.bg_btn_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 请求服务器，开启青少年模式
     */
    public void sendOpen() {
        // Both entries are trimmed and compared. On a mismatch a toast is shown, no request is
        // sent, and the screen stays on the second entry.
        String password1 = pvPassword1.getText().toString().trim();
        String password2 = pvPassword2.getText().toString().trim();
        if (!password1.equals(password2)) {
            T.s(mContext, "两次密码输入不一致");
            return;
        }

        // The password is carried only inside the encoded dbd_data value built by
        // HttpParamsEncode, which is added to the common parameters from AppApi.
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("password", password2);
        params.put("dbd_data", encode.getEncode());
        NetRequestRas.request(YoungActivity.this).setParams(params).get(AppApi.FCM_OPEN, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean commonBean) {
                // Any code other than 200 leaves the panel, the inputs and the stored flag
                // unchanged.
                if (commonBean.getCode() == 200) {
                    pvPassword1.setText("");
                    pvPassword2.setText("");

                    // commit writes synchronously, so the flag is stored before the panel changes
                    // and the next launch opens on the enabled panel.
                    mSp.edit().putInt("young", 1).commit();
                    showYoung();
                    T.s(mContext, "青少年模式开启成功");
                }
            }
        });
    }

    /**
     * Lengths of the four password inputs, kept by their text watchers. onClick advances only when
     * the matching value is exactly 4.
     */
    int passNum1, passNum2, checkNum1, checkNum2;

    /**
     * 展示开启青少年模式的界面
     */
    private void showYoung() {
        state = 21;

        // Hides lltPassword2 because a successful open reaches this method while the second
        // password panel is still showing.
        lltPassword2.setVisibility(View.GONE);
        lltYoung.setVisibility(View.VISIBLE);
    }

    /**
     * 输入第一次青少年模式密码
     */
    private void showCheck1() {
        state = 22;
        lltYoung.setVisibility(View.GONE);
        // Resets the first check input on every entry to this step, including a return from state
        // 23.
        pvCheck1.setPasswordPaintSize();
        pvCheck1.setText("");
        lltCheck1.setVisibility(View.VISIBLE);

        BaseAppUtil.showSoftInput(mContext, pvCheck1);
        // Counts the check input the same way as the password inputs; checkNum1 gates btn_check1.
        pvCheck1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                checkNum1 = 0;
                btnCheck1.setBackgroundResource(R.drawable.bg_btn_gray);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkNum1 = s.toString().length();
                if (checkNum1 < 4) {
                    btnCheck1.setBackgroundResource(R.drawable.bg_btn_gray);
                } else {
                    btnCheck1.setBackgroundResource(R.drawable.bg_btn_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 输入第二次青少年模式密码
     */
    private void showCheck2() {
        state = 23;
        lltCheck1.setVisibility(View.GONE);
        pvCheck2.setPasswordPaintSize();
        // Starts the second check entry empty, so the comparison in sendClose sees only this
        // entry.
        pvCheck2.setText("");
        lltCheck2.setVisibility(View.VISIBLE);

        BaseAppUtil.showSoftInput(mContext, pvCheck2);
        // checkNum2 gates btn_check2 and so decides whether sendClose is reached at all.
        pvCheck2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                checkNum2 = 0;
                btnCheck2.setBackgroundResource(R.drawable.bg_btn_gray);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkNum2 = s.toString().length();
                if (checkNum2 < 4) {
                    btnCheck2.setBackgroundResource(R.drawable.bg_btn_gray);
                } else {
                    btnCheck2.setBackgroundResource(R.drawable.bg_btn_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 关闭青少年模式的网络请求
     */
    public void sendClose() {
        // Mirrors sendOpen, using the two check inputs and FCM_CLOSE. On code 200 it stores 0 and
        // returns to the off panel.
        String password1 = pvCheck1.getText().toString().trim();
        String password2 = pvCheck2.getText().toString().trim();
        if (!password1.equals(password2)) {
            T.s(mContext, "两次密码输入不一致");
            return;
        }

        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("password", password2);
        params.put("dbd_data", encode.getEncode());
        NetRequestRas.request(YoungActivity.this).setParams(params).get(AppApi.FCM_CLOSE, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 200) {
                    pvCheck1.setText("");
                    pvCheck2.setText("");

                    // Written before showNoYoung, so the off state is persisted even if the screen
                    // closes right away.
                    mSp.edit().putInt("young", 0).commit();
                    showNoYoung();
                    T.s(mContext, "青少年模式已关闭");
                }
            }
        });
    }

    /**
     * Receives all seven bound buttons. The confirm buttons ignore taps until their counter is 4,
     * so tapping a gray button does nothing.
     */
    @OnClick({R.id.iv_return, R.id.btn_noyoung, R.id.btn_password1, R.id.btn_password2, R.id.btn_young, R.id.btn_check1, R.id.btn_check2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.btn_noyoung://点击“开启青少年模式”
                showPass1();
                break;
            case R.id.btn_password1://第一次点击“确定”
                if (passNum1 == 4) {
                    showPass2();
                }
                break;
            case R.id.btn_password2://第二次点击“确定”
                if (passNum2 == 4) {
                    sendOpen();
                }
                break;
            case R.id.btn_young://点击“关闭青少年模式”
                showCheck1();
                break;
            case R.id.btn_check1://第一次点击“确定”
                if (checkNum1 == 4) {
                    showCheck2();
                }
                break;
            case R.id.btn_check2://第二次点击“确定”
                if (checkNum2 == 4) {
                    sendClose();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the status bar is switched back to light mode after
        // returning from another screen.
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    public void onBackPressed() {
        // States 11 and 21 are the entry panels, so back leaves the screen. Each other known state
        // hides its own panel and shows the previous step again, which also clears that step's
        // input.
        if (state == 11 || state == 21) {
            finish();
        } else if (state == 12) {
            lltPassword1.setVisibility(View.GONE);
            showNoYoung();
        } else if (state == 13) {
            lltPassword2.setVisibility(View.GONE);
            showPass1();
        } else if (state == 22) {
            lltCheck1.setVisibility(View.GONE);
            showYoung();
        } else if (state == 23) {
            lltCheck2.setVisibility(View.GONE);
            showCheck1();
        } else {
            // Any unrecognised state closes the screen.
            finish();
        }
    }
}
