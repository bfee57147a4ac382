/*
 * Profile screen that loads the signed-in user's data on every resume and lets each row change one
 * part of it. getInfo stores the reply in info and fills the rows. onClick does nothing until info
 * is set; after that it opens an edit screen, a dialog or a request for the tapped row. Changes
 * made here go out through sendChange (birthday, WeChat bind and unbind) or sendHead (avatar), and
 * each success calls getInfo again, so info and the rows follow the latest server reply. WeChat
 * sign-in and the picture picker answer through onComplete, onError and onActivityResult.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.UserBaseBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.peldadex.kitapp.util.HttpUtil;
import com.peldadex.kitapp.view.CameraDialogChooseInterface;
import com.peldadex.kitapp.viewModel.GlideEngine;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.views.imageview.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.push.ProgressListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 个人资料: shows the profile (USER_BASE_INFO, reloaded on every resume) and edits it. Avatar from
 * the album or the camera → SEND_HEAD, birthday → USER_EDITBIRTHDAY, WeChat bind or unbind →
 * SET_BINDWX, SET_UNBINDWX; nickname, sex, brief, phone and password open their own screens.
 */
public class UserInfoActivity extends MyBaseActivity implements CameraDialogChooseInterface, PlatformActionListener {
    /**
     * Filled by ButterKnife.bind in onCreate, and null before that call.
     */
    LinearLayout ivReturn;
    TextView tvTitleName;
    RelativeLayout lltHead;
    CircleImageView userHeadImg;
    RelativeLayout lltNick;
    TextView tvNick;
    RelativeLayout lltSex;
    TextView tvSex;
    RelativeLayout lltBirthday;
    TextView tvBirthday;
    RelativeLayout lltPhone;
    TextView tvPhone;
    RelativeLayout lltWx;
    TextView tvWx;
    RelativeLayout lltIntroduce;
    RelativeLayout lltPwd;
    /**
     * Null until the first successful profile load, then replaced by each reload. Every edit reads
     * its current values from here.
     */
    UserBaseBean.DataBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Must follow setContentView, because the views are looked up in the content that was just
        // set.
        ButterKnife.bind(this);
        tvTitleName.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
        // Reloading here rather than in onCreate picks up changes saved by the edit screens this
        // activity starts, once the user comes back.
        getInfo();
    }

    private void getInfo() {
        NetRequestRas.request(this).setParams(AppApi.getHttpParams(true)).showDialog(false)
                .get(AppApi.USER_BASE_INFO, new HttpJsonCallBackRasDialog<UserBaseBean>() {
                    @Override
                    public void onDataSuccess(UserBaseBean data) {
                        info = data.getData();
                        GlideLoadUtils.getInstance().glideAvatarLoad(mActivity, info.getHeadimg(), userHeadImg,
                                R.mipmap.headdfault);
                        tvNick.setText(info.getNick_name());
                        // Code 1 shows 男 and 2 shows 女. Any other value, such as 0, shows 保密.
                        tvSex.setText(info.getSex() == 1 ? "男" : info.getSex() == 2 ? "女" : "保密");
                        tvBirthday.setText(info.getBirthday());
                        tvPhone.setText(info.getMobile());
                        // The same flag decides in onClick whether the WeChat row unbinds or
                        // starts a bind.
                        tvWx.setText(info.getIs_bindwx() == 1 ? "已绑定" : "未绑定");
                    }
                });
    }

    public void onClick(View view) {
        // Checked before the null guard, so the back button works even when the profile never
        // loaded.
        if (view.getId() == R.id.iv_return) {
            finish();
            return;
        }
        // Every row edits what the last load showed.
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.llt_head:
                DialogUtils.showCameraDialog(mContext, this);
                break;
            case R.id.llt_nick:
                EditNickNameActivity.start(mContext, info.getNick_name());
                break;
            case R.id.llt_sex:
                EditSexActivity.start(mContext, info.getSex());
                break;
            case R.id.llt_birthday:
                showBirthday();
                break;
            case R.id.llt_phone:
                EditPhoneActivity.start(mContext);
                break;
            case R.id.llt_wx:
                delayClick(lltWx);
                if (info.getIs_bindwx() == 1) {
                    // Unbinding sends no fields of its own, only the base parameters that
                    // sendChange adds.
                    sendChange(AppApi.SET_UNBINDWX, new HttpParamsEncode(), "解绑成功");
                } else {
                    // Starts WeChat authorization with this activity as the listener. The outcome
                    // arrives in onComplete, onError or onCancel.
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(this);
                    wechat.showUser(null);
                }
                break;
            case R.id.llt_introduce:
                EditIntroduceActivity.start(mContext, info.getBrief());
                break;
            case R.id.llt_pwd:
                EditPwdActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * 0 from the album, 1 the camera; one picture, cropped square, comes back to onActivityResult.
     */
    @Override
    public void onCameraChoose(int what) {
        // A value of 0 opens the album, and any other value, not only 1, opens the camera.
        PictureSelector selector = PictureSelector.create(this);
        (what == 0 ? selector.openGallery(PictureMimeType.ofImage()) : selector.openCamera(PictureMimeType.ofImage()))
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the avatar stays as it was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            sendHead(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * Uploads the picture as the avatar; the reply is opened as any other and reloads the profile.
     */
    private void sendHead(List<LocalMedia> images) {
        // This callback is never given to a request. It only parses the raw body passed to
        // onSuccess below, so the upload reply is handled by the same callback type as the other
        // requests.
        final HttpJsonCallBackRasDialog<CommonBean> reply = new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                T.s(mContext, "修改成功");
                getInfo();
            }

            @Override
            public void onJsonSuccess(int code, String message, String resultJsonStr) {
                // Shows the server's message when the reply ends up here instead of in
                // onDataSuccess.
                T.s(mContext, message);
            }
        };
        // info is non-null here, because the camera dialog is only offered after the guard in
        // onClick. Upload progress is ignored.
        HttpUtil.postImg(AppApi.SEND_HEAD, info.getId(), new HttpParamsEncode().getEncode(), new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
            }
        }, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged: the user sees no message, and the old avatar
                // stays.
                L.e("post_headimg", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread and can be read only once, so it is
                // copied into a string before switching threads.
                final String body = response.body().string();
                // The reply handler shows toasts and reloads the profile, so it is moved to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reply.onSuccess(body);
                    }
                });
            }
        }, images);
    }

    private void showBirthday() {
        // Used both to parse the stored birthday and to format the chosen date, so both use the
        // yyyy-MM-dd shape, e.g. 1990-05-17.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Left at the current moment, so no future date can be picked.
        Calendar endDate = Calendar.getInstance();
        // Months count from 0, so this is 1 January 1900, the earliest day that can be selected.
        startDate.set(1900, 0, 1);
        try {
            // An empty birthday leaves the picker on today. A birthday that fails to parse is
            // logged and also opens on today, since setTime is never reached.
            if (!TextUtils.isEmpty(info.getBirthday())) {
                selectedDate.setTime(format.parse(info.getBirthday()));
            }
        } catch (ParseException e) {
            L.e("birthday", info.getBirthday());
        }
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                HttpParamsEncode encode = new HttpParamsEncode();
                // The picked date goes out under the birthday key, which sendChange then wraps.
                encode.put("birthday", format.format(date));
                sendChange(AppApi.USER_EDITBIRTHDAY, encode, "修改成功");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .build()
                .show();
    }

    /**
     * WeChat signed in: binds its unionid and openid to this account.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // String.valueOf turns a missing key into the text "null" instead of failing.
        final HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("unionid", String.valueOf(result.get("unionid")));
        encode.put("openid", String.valueOf(result.get("openid")));
        // The bind request, and the reload that follows it, are started from the UI thread rather
        // than from the thread that delivered this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendChange(AppApi.SET_BINDWX, encode, "绑定成功");
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, final Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appends the platform's error message to the fixed prefix.
                T.s(mContext, "微信授权失败:" + throwable.getMessage());
            }
        });
    }

    /**
     * Cancelling authorization does nothing, so the row stays as it was.
     */
    @Override
    public void onCancel(Platform platform, int action) {
    }

    /**
     * Sends one change of the profile and reloads it on success.
     */
    private void sendChange(String url, HttpParamsEncode encode, final String done) {
        // The change fields travel encoded under dbd_data, next to the base parameters. The
        // success text depends on the caller, e.g. 绑定成功 after binding.
        HttpParams httpParams = AppApi.getHttpParams(true);
        httpParams.put("dbd_data", encode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).showDialog(false)
                .get(url, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean data) {
                        T.s(mContext, done);
                        getInfo();
                    }
                });
    }

    /**
     * Takes no extras, because everything shown is fetched in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }
}
