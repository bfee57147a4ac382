/*
 * Shows the storage section's second-level screen. On creation it reads an int type from the
 * intent and requests that type's channel tabs without a progress dialog. It then fills a
 * ViewPager with one StorageSecondFragment per returned channel and links the pager to a sliding
 * tab bar. The search bar opens StorageSearchActivity with no vid or vtype. channelList is shared
 * by the network callback and TabAdapter, and the adapter is attached only after the list is set.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.ChannelBean;
import com.peldadex.kitapp.bean.ChannelListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.fragment.StorageSecondFragment;
import com.flyco.tablayout.CustomSlidingTablayout;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

/**
 * 描述：资料二级跳转页面
 */

public class StorageSecondActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)TextView tvTitleName;
    @BindView(R.id.rl_search)RelativeLayout rlSearch;
    @BindView(R.id.line_title)View lineTitle;
    @BindView(R.id.tab_channel)CustomSlidingTablayout tabChannel;
    @BindView(R.id.vp_channel)ViewPager vpChannel;
    /**
     * Each TabAdapter.getItem call overwrites this, so it refers to the newest page that was
     * created.
     */
    StorageSecondFragment storageSecondFragment;
    List<ChannelBean> channelList;
    int positionFrag;
    /**
     * Read from the intent with a default of 0, so start(Context) requests type 0.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_second);
        ButterKnife.bind(this);
        setupUI();
    }

    /**
     * The title is set and the title line hidden before the request, so the header is complete
     * while the tabs load.
     */
    private void setupUI(){
        tvTitleName.setText("资料库");
        lineTitle.setVisibility(View.INVISIBLE); //字体和线二选一

        Intent it = getIntent();
        type = it.getIntExtra("type",0);

        rlSearch.setVisibility(View.VISIBLE);
        sendTab();
    }

    private void sendTab(){
        // Only type is encoded into "dbd_data" for this request.
        HttpParams param = AppApi.getHttpParams(false);
        HttpParamsEncode params = new HttpParamsEncode();
        params.put("type",type);
        param.put("dbd_data", params.getEncode());
        final NetRequestRas net = NetRequestRas.request(this);
        net.setParams(param).showDialog(false).get(AppApi.TAB_SECOND, new HttpJsonCallBackRasDialog<ChannelListBean>() {

            @Override
            public void onDataSuccess(ChannelListBean data) {
                // The returned list becomes the data source, and only then is the adapter created
                // and bound to the pager.
                channelList = data.getData().getList();
                TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager());
                vpChannel.setAdapter(mAdapter);
                // Keeping every channel page alive avoids rebuilding fragments when the user
                // switches tabs.
                vpChannel.setOffscreenPageLimit(channelList.size());
                tabChannel.setViewPager(vpChannel);

                // Each response resets the selection to the first tab.
                positionFrag = 0;
                tabChannel.setCurrentTab(positionFrag);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity); // 状态栏字体黑色
    }

    @OnClick({R.id.iv_return, R.id.rl_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

            case R.id.rl_search:
                delayClick(rlSearch);
                // Opens the search screen through the form without extras, so the search requests
                // carry null vid and vtype.
                StorageSearchActivity.start(mContext);
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, StorageSecondActivity.class);
        context.startActivity(starter);
    }
    /**
     * The int passed here becomes the type that sendTab sends.
     */
    public static void start(Context context,int type) {
        Intent starter = new Intent(context, StorageSecondActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    class TabAdapter extends FragmentStatePagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Unlike the search screen, the title here is the bare tab name with no count.
            return channelList.get(position).getTab_name();
        }
        @Override
        public Fragment getItem(int position) {
            // Each page receives only the channel id and its position; no search key is passed.
            storageSecondFragment = StorageSecondFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("id",channelList.get(position).getTab_id());
            bundle.putInt("position",position);
            storageSecondFragment.setArguments(bundle);
            return storageSecondFragment;
        }

        @Override
        public int getCount() {
            return channelList.size();
        }


        /**
         * Returning POSITION_NONE makes ViewPager discard and re-create every page whenever it
         * refreshes.
         */
        @Override
        public int getItemPosition(Object object)
        {
            // 一定要这么整，要不然这个viewpage不更新
            return POSITION_NONE;
        }

    }

}
