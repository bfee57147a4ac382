/*
 * Shows another member's profile page. The member id comes from the launching intent. That id
 * builds a two-tab pager of that member's video and photo fragments and is sent in a profile
 * request whose response fills the header. The response is kept in userOtherBean and shared with
 * the follow toggle and the likes dialog. Both do nothing until the first successful response
 * arrives. The follow toggle changes the shown follow state and fan count locally after each
 * successful request, without fetching the profile again.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CommonVpAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.UserOtherBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.fragment.UserPhotoListFragment;
import com.peldadex.kitapp.ui.fragment.UserVideoListFragment;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 用户主页
 */

public class UserOtherActivity extends MyBaseActivity {

    /**
     * Kept from setupUI; only read there.
     */
    Intent intent;

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;

    @BindView(R.id.user_headImg)
    CircleImageView userHeadImg;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_fouce)
    TextView tvFouce;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_fouce)
    LinearLayout llFouce;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.tv_fouces)
    TextView tvFouces;

    /**
     * Fragments pair by index with titleNames: index 0 is the video list and index 1 the photo
     * list, so the two must stay in the same order.
     */
    private List<Fragment> fragmentList;
    /**
     * Read from the "id" extra and defaults to 0 when absent. For example, start(Context) passes
     * no extra, so fragments and requests then use 0.
     */
    private int memid;
    CommonVpAdapter commonVpAdapter;
    private String[] titleNames = {"视频", "相册",};
    /**
     * Null until getPageData gets a response with non-null data. It is replaced on each such
     * response and updated in place by sendFocus.
     */
    UserOtherBean userOtherBean;

    @BindView(R.id.tab_fans)
    SlidingTabLayout tabFans;
    @BindView(R.id.vp_fans)
    ViewPager vpFans;

    /**
     * Content view first, then binding, then setupUI: setupUI uses vpFans and tabFans, which are
     * null until bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userother);
        ButterKnife.bind(this);
        setupUI();
    }

    protected void setupUI() {

        // memid must be set before the fragments are created because each fragment is given it.
        intent = getIntent();
        memid = intent.getIntExtra("id", 0);

        fragmentList = new ArrayList<>();
        fragmentList.add(UserVideoListFragment.getInstance(memid));
        fragmentList.add(UserPhotoListFragment.getInstance(memid));

        // The adapter is set on the pager before tabFans is attached, so the tab layout can read
        // its tabs and titles from that adapter.
        commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragmentList, titleNames);
        vpFans.setAdapter(commonVpAdapter);
        tabFans.setViewPager(vpFans);
        tabFans.setCurrentTab(0);
        vpFans.setCurrentItem(0, false);

        // Request last, after the pager exists. The header stays unfilled until the response comes
        // back.
        getPageData();
    }

    /**
     * Needs userOtherBean with non-null data, which getPageData checks before calling, but
     * mem_info is read without a check. Sex 0 hides the icon but keeps its space, while 1 and 2
     * pick an icon. Any other value leaves the icon as it was. An is_fans of 0 shows the
     * unfollowed label, and any other value shows followed. The button is hidden only when is_self
     * is 1.
     */
    protected void showInfo() {
        GlideLoadUtils.getInstance().glideAvatarLoad(mActivity, userOtherBean.getData().getMem_info().getHeadimg(), userHeadImg, R.mipmap.headdfault);
        tvUserName.setText(userOtherBean.getData().getMem_info().getNick_name());
        tvDesc.setText(userOtherBean.getData().getMem_info().getBrief());
        if (userOtherBean.getData().getMem_info().getSex() == 0) {
            ivSex.setVisibility(View.INVISIBLE);
        } else if (userOtherBean.getData().getMem_info().getSex() == 1) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.user_man);
        } else if (userOtherBean.getData().getMem_info().getSex() == 2) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.user_women);
        }
        tvFouce.setText(BaseTextUtil.intChange2Str(userOtherBean.getData().getMem_info().getFollow()));
        tvFans.setText(BaseTextUtil.intChange2Str(userOtherBean.getData().getMem_info().getFans()));
        tvLike.setText(BaseTextUtil.intChange2Str(userOtherBean.getData().getMem_info().getLike()));
        if (userOtherBean.getData().getIs_fans() == 0) {
            tvFouces.setText("+关注");
            tvFouces.setTextColor(mContext.getResources().getColor(R.color.text_tip));
        } else {
            tvFouces.setText("已关注");
            tvFouces.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
        }

        if (userOtherBean.getData().getIs_self() == 1) {
            tvFouces.setVisibility(View.INVISIBLE);
        } else {
            tvFouces.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends page 0, offset 10 and the member id, packed by HttpParamsEncode into the single
     * dbd_data parameter. A null response or null data is ignored, so a failed load leaves the
     * previous header and bean in place.
     */
    public void getPageData() {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("page", 0);
        httpParamsEncode.put("offset", 10);
        httpParamsEncode.put("mid", memid);

        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.USER_OTHER_INFO, new HttpJsonCallBackRasDialog<UserOtherBean>() {
            @Override
            public void onDataSuccess(UserOtherBean data) {
                if (data != null && data.getData() != null) {
                    userOtherBean = data;
                    showInfo();
                }
            }
        });

    }

    /**
     * Sends only the member id. The response body is not read: on any success callback, the local
     * is_fans flag is flipped and the fan count adjusted. The request does not say whether to
     * follow or unfollow.
     */
    private void sendFocus() {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("noticed_mid", memid);

        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.VIDEO_FOUCES, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                // Without the page info there is no state to flip; it shows once the info loads.
                if (userOtherBean == null) {
                    return;
                }
                // An is_fans of 1 becomes 0 and the count drops by one, so 12 fans shows 11. Any
                // other value becomes 1 and the count rises by one, so 12 shows 13.
                if (userOtherBean.getData().getIs_fans() == 1) {
                    tvFouces.setText("+关注");
                    tvFouces.setTextColor(mContext.getResources().getColor(R.color.text_tip));
                    userOtherBean.getData().setIs_fans(0);
                    userOtherBean.getData().getMem_info().setFans(userOtherBean.getData().getMem_info().getFans() - 1);
                } else {
                    userOtherBean.getData().setIs_fans(1);
                    tvFouces.setText("已关注");
                    tvFouces.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
                    userOtherBean.getData().getMem_info().setFans(userOtherBean.getData().getMem_info().getFans() + 1);
                }
                // Refreshes only the fan count; the follow count and the likes are left unchanged.
                tvFans.setText(BaseTextUtil.intChange2Str(userOtherBean.getData().getMem_info().getFans()));
            }
        });

    }


    /**
     * Shows the member's nick name, a fixed caption, the formatted like count and one button
     * label. The second label is empty, and the listener does nothing.
     */
    private void popLike() {
        // Nothing to show before the page info has loaded.
        if (userOtherBean == null) {
            return;
        }
        DialogUtils.showLikeDialog(mContext,
                userOtherBean.getData().getMem_info().getNick_name(),
                "视频、视频评论、手办评论等累计获赞",
                BaseTextUtil.intChange2Str(userOtherBean.getData().getMem_info().getLike()),
                "知道了",
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Every branch except back first passes its view to delayClick. user_headImg is bound here but
     * has no case, so taps on the avatar do nothing.
     */
    @OnClick({R.id.iv_return, R.id.user_headImg, R.id.ll_fouce, R.id.ll_fans, R.id.tv_fouces, R.id.ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                UserOtherActivity.this.onBackPressed();
                break;
            case R.id.ll_fouce:
                delayClick(llFouce);
                // The following and fans lists open the same activity and differ only in the third
                // argument: 0 here and 1 for fans.
                FansActivity.start(mContext, memid, 0, 1);
                break;
            case R.id.ll_fans:
                delayClick(llFans);
                FansActivity.start(mContext, memid, 1, 1);
                break;
            case R.id.ll_like:
                delayClick(llLike);
                popLike();
                break;
            case R.id.tv_fouces:
                delayClick(tvFouces);
                sendFocus();
                break;
        }
    }

    /**
     * Leaves out the id extra, so the page loads with memid 0.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,UserOtherActivity.class));
    }

    /**
     * Stores the id under "id", the key setupUI reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, UserOtherActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Only calls super, so coming back to this page does not reload the profile or follow state.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
