/*
 * Shows the user's messages in three tabs (comments, likes and system notices), each a
 * MessageListFragment built with a type code, and reports read state to the server. setupUI draws
 * unread badges from the counts held in the application's MessageRedBean. Selecting a tab hides
 * its badge and, if its count is nonzero, sends a read request for that category. The list type
 * and read type differ per tab: comments use list 2 and read 1, likes use list 1 and read 2, and
 * system notices use 3 for both.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CommonVpAdapter;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.HiddenActivateCodeUiEvent;
import com.peldadex.kitapp.bean.MessageRedBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.fragment.MessageListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends MyBaseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.line_title)
    View lineTitle;
    @BindView(R.id.tab_message)
    SlidingTabLayout tabMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    CommonVpAdapter commonVpAdapter;

    /**
     * Tab order must match fragmentList and the badge indices 0–2 used in setupUI.
     */
    private String[] titleNames = {"评论", "获赞", "系统通知"};
    private List<Fragment> fragmentList;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("我的消息");
        lineTitle.setVisibility(View.INVISIBLE);
        fragmentList = new ArrayList<>();
        fragmentList.add(MessageListFragment.getInstance(2));
        fragmentList.add(MessageListFragment.getInstance(1));
        fragmentList.add(MessageListFragment.getInstance(3));
        commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragmentList, titleNames);
        vpMessage.setAdapter(commonVpAdapter);
        tabMessage.setViewPager(vpMessage);
        HsApplication instance = (HsApplication) HsApplication.getInstance();
        // Requires the application to already hold a MessageRedBean with data; a zero count draws
        // no badge for that tab.
        if (instance.getMessageRedBean().getData().getComment_message_num() != 0) {
            tabMessage.showMsg(0, instance.getMessageRedBean().getData().getComment_message_num());
            tabMessage.setMsgMargin(0, 45, 3);
        }
        if (instance.getMessageRedBean().getData().getLike_message_num() != 0) {
            tabMessage.showMsg(1, instance.getMessageRedBean().getData().getLike_message_num());
            tabMessage.setMsgMargin(1, 45, 3);
        }

        if (instance.getMessageRedBean().getData().getSystem_message_num() != 0) {
            tabMessage.showMsg(2, instance.getMessageRedBean().getData().getSystem_message_num());
            tabMessage.setMsgMargin(2, 30, 3);
        }
        // The comments tab is visible on open, so its unread comments are reported read here,
        // since no tab selection has happened yet.
        if (instance.getMessageRedBean().getData().getComment_message_num() != 0) {
            sendReadRed(1);
        }

        tabMessage.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMessage.setCurrentItem(position);
                // The stored counts are not reset after sending, so reselecting a tab with a
                // nonzero count sends the read request again.
                if (position == 0) {
                    tabMessage.hideMsg(0);
                    if (instance.getMessageRedBean().getData().getComment_message_num() != 0) {
                        sendReadRed(1);
                    }
                }
                if (position == 1) {
                    tabMessage.hideMsg(1);
                    if (instance.getMessageRedBean().getData().getLike_message_num() != 0) {
                        sendReadRed(2);
                    }
                }
                if (position == 2) {
                    tabMessage.hideMsg(2);
                    if (instance.getMessageRedBean().getData().getSystem_message_num() != 0) {
                        sendReadRed(3);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Removes the second page (likes) from the list, refreshes the pager and tab strip, then hides
     * the strip entirely; this needs at least two pages in fragmentList.
     */
    public void onChangeGift(HiddenActivateCodeUiEvent messageEvent) {
        fragmentList.remove(1);
        commonVpAdapter.notifyDataSetChanged();
        tabMessage.notifyDataSetChanged();
        tabMessage.setVisibility(View.GONE);
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, MessageActivity.class);
        ctx.startActivity(intent);
    }


    /**
     * Sends the category code as encoded "types" in "dbd_data" to MSG_READ_MSG; the reply is
     * ignored.
     */
    private void sendReadRed(int type) {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("types", type);

        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.MSG_READ_MSG,
                new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean entity) {

                    }
                });
    }


    MessageRedBean messageRedBean;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the status bar to light mode on every resume.
        StatusBarUtil.setLightMode(mActivity);//状态栏白色
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }
}
