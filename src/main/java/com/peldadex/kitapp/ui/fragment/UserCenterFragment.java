/*
 * Shows the signed-in user's profile card, an unread-message badge and a menu list, or a login
 * panel with its own menu list when nobody is signed in. Every lazy resume calls setupUI. It picks
 * the panel from AppLoginControl.isLogin and records the result in isLogin. When signed in, it
 * also fires the profile and badge requests, whose callbacks fill the views. showYoung then
 * attaches either the young-mode adapter or the normal one to the list of the visible panel. The
 * fans, follow and like clicks use the profile data that sendInfo stores in userBaseBean, so they
 * do nothing until it has loaded.
 */
package com.peldadex.kitapp.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.UserCenterAdapter;
import com.peldadex.kitapp.adapter.UserCenterYoungAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.base.OneKeyLogin;
import com.peldadex.kitapp.bean.MessageRedBean;
import com.peldadex.kitapp.bean.UserBaseBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.FansActivity;
import com.peldadex.kitapp.ui.MessageActivity;
import com.peldadex.kitapp.ui.UserInfoActivity;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;

public class UserCenterFragment extends AutoLazyFragment {

    @BindView(R.id.user_headImg)
    CircleImageView userHeadImg;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_fouce)
    TextView tvFouce;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.llt_login)
    LinearLayout lltLogin;
    @BindView(R.id.llt_info)
    LinearLayout lltInfo;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.recyclerView_L)
    RecyclerView recyclerView_L;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_fouce)
    LinearLayout llFouce;
    @BindView(R.id.tv_redpoint)
    TextView tvRedpoint;
    @BindView(R.id.ll_redpoint)
    LinearLayout llRedpoint;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.sv_login)
    ScrollView svLogin;
    @BindView(R.id.sv_info)
    ScrollView svInfo;

    /**
     * Last profile response. It is null until sendInfo succeeds, and onClick and popLike read the
     * user's id, nickname and like count from it.
     */
    UserBaseBean userBaseBean;
    UserCenterAdapter userCenterAdapter;
    UserCenterYoungAdapter userCenterYoungAdapter;
    /**
     * Preferences file, reopened on each showYoung call; its "young" int chooses the adapter.
     */
    private SharedPreferences mSp;
    /**
     * 1 when the last setupUI found a signed-in user, 0 otherwise. showAdapter and showYoung use
     * it to pick recyclerView (signed in) or recyclerView_L (login panel).
     */
    int isLogin;

    /**
     * Creates the fragment with an empty arguments bundle; the fragment reads no arguments.
     */
    public static UserCenterFragment getInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle mSavedInstanceState) {
        super.onCreateViewLazy(mSavedInstanceState);

        setContentView(R.layout.fragment_usercenter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_L.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_L.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text),135));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text),135));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView_L.setNestedScrollingEnabled(false);
    }

    /**
     * Runs on every resume, so signing in or out on another screen is reflected when the user
     * returns here.
     */
    protected void setupUI() {
        // This call sees isLogin from the previous pass, which is 0 on the first resume.
        showYoung();
        if (AppLoginControl.isLogin()){
            isLogin = 1;
            svLogin.setVisibility(View.GONE);
            svInfo.setVisibility(View.VISIBLE);
            // Both requests run only when signed in; the login panel shows no profile data and no
            // badge.
            sendInfo();
            sendRed();
        }else{
            isLogin = 0;
            svLogin.setVisibility(View.VISIBLE);
            svInfo.setVisibility(View.GONE);
        }
        // Runs after isLogin is updated, so the adapter lands on the list of the panel that is now
        // visible.
        showYoung();
    }

    /**
     * Fetches the profile without a progress dialog and fills the header views in the callback.
     * Nothing is changed on failure, so the earlier values stay on screen.
     */
    private void sendInfo() {
        HttpParams httpParams = AppApi.getHttpParams(true);
        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(false)
                .get(AppApi.USER_BASE_INFO, new HttpJsonCallBackRasDialog<UserBaseBean>() {
                    @Override
                    public void onDataSuccess(final UserBaseBean userBaseBean) {
                        // Kept so the fans, follow and like clicks have the user's data to work
                        // with.
                        UserCenterFragment.this.userBaseBean = userBaseBean;
                        GlideLoadUtils.getInstance().glideAvatarLoad(getActivity(), userBaseBean.getData().getHeadimg(),
                                userHeadImg, R.mipmap.headdfault);
                        tvUserName.setText(userBaseBean.getData().getNick_name());
                        // Sex code 0 hides the icon but keeps its space, 1 shows the male image
                        // and 2 the female image. Any other value leaves the icon as an earlier
                        // response set it.
                        if (userBaseBean.getData().getSex() == 0) {
                            ivSex.setVisibility(View.INVISIBLE);
                        } else if (userBaseBean.getData().getSex() == 1) {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.user_man);
                        } else if (userBaseBean.getData().getSex() == 2) {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.user_women);
                        }

                        tvDesc.setText(userBaseBean.getData().getBrief());
                        // Each count is formatted by BaseTextUtil.intChange2Str before it is
                        // shown.
                        tvFouce.setText(BaseTextUtil.intChange2Str(userBaseBean.getData().getFollow()));
                        tvFans.setText(BaseTextUtil.intChange2Str(userBaseBean.getData().getFans()));
                        tvLike.setText(BaseTextUtil.intChange2Str(userBaseBean.getData().getLike()));
                    }
                });
    }

    /**
     * Posts a request for the unread message counts and shows their sum on the message badge.
     */
    private void sendRed() {

        HttpParams httpParams = AppApi.getHttpParams(true);

        NetRequestRas.request(this)
                .setParams(httpParams)
                .post(AppApi.MSG_RED_POINT, new HttpJsonCallBackRasDialog<MessageRedBean>() {
                    @Override
                    public void onDataSuccess(MessageRedBean messageRedBean) {
                        //赋值给全局变量
                        ((HsApplication)HsApplication.getInstance()).setMessageRedBean(messageRedBean);
                        // Sums the comment, like and system counts. For example, 40 + 50 + 20 =
                        // 110 shows "99+", 7 shows "7", and 0 hides the badge while keeping its
                        // space.
                        int cullentCount = messageRedBean.getData().getComment_message_num() + messageRedBean.getData
                                ().getLike_message_num() + messageRedBean.getData().getSystem_message_num();
                        if (cullentCount == 0) {
                            llRedpoint.setVisibility(View.INVISIBLE);
                        } else {

                            if (cullentCount > 99) {
                                tvRedpoint.setText("99+");
                            } else {
                                tvRedpoint.setText("" + cullentCount);
                            }
                            llRedpoint.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Builds a fresh adapter on each call and attaches it to the list that matches isLogin:
     * recyclerView_L when isLogin is 0, recyclerView otherwise.
     */
    private void showAdapter() {
        userCenterAdapter = new UserCenterAdapter(mActivity, mContext);
        if (isLogin == 0){
            recyclerView_L.setAdapter(userCenterAdapter);
        }else{
            recyclerView.setAdapter(userCenterAdapter);
        }

    }




    /**
     * Shows the nickname and the formatted like count in a dialog whose single button listener
     * does nothing. Callers must make sure userBaseBean is set first.
     */
    private void popLike() {

        DialogUtils.showLikeDialog(mContext,userBaseBean.getData().getNick_name(),"视频、视频评论、手办评论等累计获赞",
                BaseTextUtil.intChange2Str(userBaseBean.getData().getLike()),"知道了","", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * The generated binding wires each listed id to this method. Every case calls delayClick on
     * the tapped view before acting.
     */
    @OnClick({R.id.btn_login,R.id.fl_message, R.id.ll_edit, R.id.ll_fans, R.id.ll_fouce, R.id.rl_edit,R.id.ll_like})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_login:
                delayClick(btnLogin);
                // Called for its effect; the returned instance is not kept.
                OneKeyLogin.getInstance(mActivity,mContext);
                break;
            case R.id.fl_message:
                delayClick(flMessage);
                MessageActivity.start(mContext);
                break;
            case R.id.ll_edit:
                delayClick(llEdit);
                UserInfoActivity.start(mContext);
                break;
            case R.id.rl_edit:
                delayClick(rlEdit);
                UserInfoActivity.start(mContext);
                break;
            // These three need the user info; before it has loaded they do nothing.
            case R.id.ll_fans:
                delayClick(llFans);
                if (userBaseBean != null) {
                    FansActivity.start(mContext, userBaseBean.getData().getId(), 1, 0);
                }
                break;
            case R.id.ll_fouce:
                delayClick(llFouce);
                if (userBaseBean != null) {
                    FansActivity.start(mContext, userBaseBean.getData().getId(), 0, 0);
                }
                break;
            case R.id.ll_like:
                // ll_like has no bound field, so the clicked view itself is passed.
                delayClick(view);
                if (userBaseBean != null) {
                    popLike();
                }
                break;
        }
    }

    /**
     * Reads the "young" int from the YOUNG preferences, which is 0 when absent. A value of 1
     * attaches a new UserCenterYoungAdapter to the list that matches isLogin; any other value
     * falls back to showAdapter.
     */
    private void showYoung(){
        mSp = BaseApplication.getInstance().getSharedPreferences("YOUNG", Context.MODE_PRIVATE);
        if (mSp.getInt("young",0) == 1){
            userCenterYoungAdapter = new UserCenterYoungAdapter(mActivity, mContext);
            if (isLogin == 0){
                recyclerView_L.setAdapter(userCenterYoungAdapter);
            }else{
                recyclerView.setAdapter(userCenterYoungAdapter);
            }
        }else{
            showAdapter();
        }
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        setupUI();
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
    }

}
