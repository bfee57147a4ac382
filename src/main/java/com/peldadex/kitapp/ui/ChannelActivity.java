/*
 * Shows a category screen where a vertical tab list on the left drives a pager with one
 * ChannelRightFragment page per category. sendList fetches the categories and stores them on the
 * HsApplication instance, and showRight reads them back to build both adapters and preselect the
 * tab matching the "vid" extra. The bell and complete buttons toggle an application-wide channel
 * type and broadcast it as a ChannelBellEvent. ChannelAddEvent posts gather picks in chooseList,
 * and pressing complete uploads them through sendAdd. A ChannelChooseEvent instead hands ids back
 * to the caller and closes; a one-time guide overlay is tracked by the "guide101_2" preference.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.base.MainViewPager;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.ChannelAddEvent;
import com.peldadex.kitapp.bean.ChannelBellEvent;
import com.peldadex.kitapp.bean.ChannelChooseEvent;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.MenuBean;
import com.peldadex.kitapp.bean.OpenBean;
import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.fragment.ChannelRightFragment;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.log.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class ChannelActivity extends MyBaseActivity {

    /**
     * Category id from the launching intent, used only to pick the initial page; when it is null
     * or matches nothing, the pager stays on its first page.
     */
    String vid;

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_bell)
    RelativeLayout ivBell;
    @BindView(R.id.iv_complete)
    RelativeLayout ivComplete;
    @BindView(R.id.rv_guide)
    RelativeLayout rvGuide;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    @BindView(R.id.tablayout)
    VerticalTabLayout mTablayout;
    @BindView(R.id.viewpager)
    MainViewPager mViewpager;

    /**
     * Null until the first successful list request, since it is filled only in showRight; both
     * adapters read it on every call.
     */
    List<TabBean> classifyList;
    /**
     * Collects the entries posted as ChannelAddEvent while the activity is registered; it may hold
     * repeated vids, which sendAdd removes, and it is emptied as soon as an upload starts.
     */
    List<TabBean.TabSecBean> chooseList = new ArrayList<>();

    /**
     * 0 means the guide overlay has not been dismissed; any other stored value keeps it hidden.
     */
    int isGuide;
    /**
     * Preferences file named after TAG, opened on the application instance; here it holds only the
     * guide flag.
     */
    private SharedPreferences mSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("分类详情");
        ivBell.setVisibility(View.VISIBLE);
        ivComplete.setVisibility(View.INVISIBLE);
        vid = getIntent().getStringExtra("vid");

        mSp = BaseApplication.getInstance().getSharedPreferences(TAG, MODE_PRIVATE);
        // The request is asynchronous, so showGuide runs first and the overlay can appear before
        // any tabs exist.
        sendList();
        showGuide();

    }

    private void sendList() {
        final HttpParams params = AppApi.getHttpParams(false);
        NetRequestRas.request().setParams(params).get(AppApi.SEND_VISIT, new HttpJsonCallBackRasDialog<OpenBean>() {

            @Override
            public void onFailure(int errorNo, String strMsg, String causeMsg) {
                super.onFailure(errorNo, strMsg, causeMsg);
            }

            @Override
            public void onDataSuccess(OpenBean item) {
                // On a null body or null data nothing is built and the tab list stays empty; there
                // is no retry.
                if (item != null && item.getData() != null) {
                    ((HsApplication) HsApplication.getInstance()).setStorageTab(item.getData().getList());
                    showRight();
                }
            }

            @Override
            public void onJsonSuccess(int code, String msg, String data) {
                super.onJsonSuccess(code, msg, data);
            }

        });
    }

    private void showGuide() {
        isGuide = mSp.getInt("guide101_2", 0);
        if (isGuide == 0) {
            rvGuide.setVisibility(View.VISIBLE);
        } else {
            rvGuide.setVisibility(View.GONE);
        }
    }

    private void showRight() {
        classifyList = ((HsApplication) HsApplication.getInstance()).getStorageTab();
        ChannelRightAdapter adapter = new ChannelRightAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mViewpager.setNoScroll(true);
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabAdapter(new MyTabAdapter(classifyList));

        // Selects the first category whose vid equals the extra and stops; for example, vid "12"
        // matching the third entry selects page 2.
        for (int i = 0; i < classifyList.size(); i++) {
            if (vid != null && vid.equals(classifyList.get(i).getVid())) {
                mViewpager.setCurrentItem(i);
                return;
            }
        }

    }

    @OnClick({R.id.iv_return, R.id.iv_bell, R.id.iv_complete, R.id.iv_guide})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_bell:
                // Bell and complete swap visibility, and the stored channel type and the posted
                // event always carry the same value: 1 here, 0 on complete.
                ivBell.setVisibility(View.INVISIBLE);
                ivComplete.setVisibility(View.VISIBLE);
                ((HsApplication) HsApplication.getInstance()).setChannelType(1);
                EventBus.getDefault().post(new ChannelBellEvent(1));
                break;
            case R.id.iv_complete:
                ivBell.setVisibility(View.VISIBLE);
                ivComplete.setVisibility(View.INVISIBLE);
                ((HsApplication) HsApplication.getInstance()).setChannelType(0);
                EventBus.getDefault().post(new ChannelBellEvent(0));
                // The upload runs only when leaving the type-1 state through the complete button,
                // after the type has been reset to 0.
                sendAdd();
                break;
            case R.id.iv_guide:
                rvGuide.setVisibility(View.GONE);
                // commit writes synchronously, so the overlay stays dismissed on later launches.
                mSp.edit().putInt("guide101_2", 1).commit();
                break;
        }
    }

    private void sendAdd() {
        // With no picks, no request is sent.
        if (chooseList.size() == 0) {
            return;
        }
        List<TabBean.TabSecBean> finalList = removeDuplicateUser(chooseList);
        // Sent once: the next edit session collects its own choices.
        chooseList.clear();
        JSONArray array = new JSONArray();
        JSONObject object;
        try {
            // Each pick becomes {"vid": ..., "is_fans": ...}; picks with vids "3" and "7" come out
            // as "7" then "3", because the deduplicated list is sorted by descending vid.
            for (int i = 0, z = finalList.size(); i < z; i++) {
                object = new JSONObject();
                object.put("vid", finalList.get(i).getVid());
                object.put("is_fans", finalList.get(i).getIs_fans());
                array.put(object);
            }
        } catch (JSONException e) {
            return;
        }

        final HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode pEncode = new HttpParamsEncode();
        // The JSON array text is passed through HttpParamsEncode, and its encoded result travels
        // as the single "dbd_data" parameter.
        pEncode.put("fans_list", array.toString());
        L.e("jsondddd+" + array.toString());
        params.put("dbd_data", pEncode.getEncode());

        NetRequestRas.request().setParams(params).get(AppApi.SEND_ADD_CHANNEL, new
                HttpJsonCallBackRasDialog<CommonBean>() {

                    @Override
                    public void onDataSuccess(CommonBean item) {
                        // Only codes 200 and 201 produce a toast; any other code is silent.
                        if (item.getCode() == 200) {
                            T.s(ChannelActivity.this.mContext, "关注成功，您将在该分类上新品时收到推送");
                        } else if (item.getCode() == 201) {
                            T.s(ChannelActivity.this.mContext, "取消关注");
                        }
                    }


                });
    }

    /**
     * Deduplicates by vid with a TreeSet whose comparator treats equal vids as the same element.
     * addAll keeps the first entry for each vid in list order and rejects later ones. The result
     * is ordered by descending string comparison, so "9" sorts before "10", and the input list is
     * left unchanged.
     */
    private static ArrayList<TabBean.TabSecBean> removeDuplicateUser(List<TabBean.TabSecBean> persons) {
        Set<TabBean.TabSecBean> personSet = new TreeSet<>(new Comparator<TabBean.TabSecBean>() {

            @Override
            public int compare(TabBean.TabSecBean o1, TabBean.TabSecBean o2) {
                // 按 vid 降序排列，vid 相同的视为重复
                return o2.getVid().compareTo(o1.getVid());
            }
        });
        personSet.addAll(persons);
        return new ArrayList<TabBean.TabSecBean>(personSet);
    }

    /**
     * Runs on the main thread; each event appends one entry, repeats included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelAddEvent event) {
        chooseList.add(event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelChooseEvent event) {
        // Returns the event's vid as "channelid" and its item vid as "channelvid" with RESULT_OK,
        // then closes the screen.
        Intent data = new Intent();
        data.putExtra("channelid", event.data.getVid());
        data.putExtra("channelvid", event.data.getItemVid());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
        // Registration here and removal in onPause mean events reach this screen only while it is
        // in the foreground; picks posted while it is paused are not collected.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((HsApplication) HsApplication.getInstance()).setChannelType(0);
        // The isRegistered check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * No "vid" extra is passed, so a screen opened this way starts on the first tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChannelActivity.class);
        context.startActivity(intent);
    }

    protected int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Multiplies by screen density and adds 0.5 before truncating, so the value is rounded;
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the guide is still showing, any key press dismisses it, saves the flag, and
        // returns false without calling super, so that press (back included) does nothing else.
        isGuide = mSp.getInt("guide101_2", 0);
        if (isGuide == 0) {
            rvGuide.setVisibility(View.GONE);
            mSp.edit().putInt("guide101_2", 1).commit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 左侧TabLayout的适配器
     */
    private class MyTabAdapter implements TabAdapter {
        /**
         * One MenuBean per category, in classifyList order; it is built once in the constructor,
         * so later changes to the list do not reach the tabs.
         */
        List<MenuBean> menus = new ArrayList<>();

        public MyTabAdapter(List<TabBean> classifyList) {
            for (int i = 0; i < classifyList.size(); i++) {
                Collections.addAll(menus, new MenuBean(R.color.white, R.color.bg_common, classifyList.get(i)
                        .getVname()));
            }
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            // Every tab gets a badge number of 0 and a drag listener that does nothing.
            return new ITabView.TabBadge.Builder()
                    .setBadgeNumber(0)
                    .setBackgroundColor(0xffffff)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        }
                    })
                    .build();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            MenuBean bean = menus.get(position);
            return new ITabView.TabIcon.Builder()
                    .setIcon(bean.mSelectIcon, bean.mNormalIcon)
                    .setIconGravity(Gravity.START)
                    .setIconMargin(1)
                    .setIconSize(-1, -1)
                    .build();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            MenuBean bean = menus.get(position);
            return new ITabView.TabTitle.Builder()
                    .setContent(bean.mTitle)
                    .setTextColor(0xff626262, 0xff626262)
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return R.drawable.qtab_underline;
        }
    }

    /**
     * Reads the outer classifyList on each call, so page count, titles and arguments follow the
     * list most recently loaded.
     */
    class ChannelRightAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds only the fragment created by the latest getItem call.
         */
        ChannelRightFragment rightFragment;

        public ChannelRightAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyList.get(position).getVname();
        }

        @Override
        public Fragment getItem(int position) {
            rightFragment = ChannelRightFragment.getInstance();
            Bundle b = new Bundle();
            // Each page receives its category's vid, vname and sub-list as arguments.
            b.putString("vid", classifyList.get(position).getVid());
            b.putString("vname", classifyList.get(position).getVname());
            b.putParcelableArrayList("vlist", classifyList.get(position).getList());
            rightFragment.setArguments(b);
            return rightFragment;
        }

        @Override
        public int getCount() {
            return classifyList.size();
        }

    }

}
