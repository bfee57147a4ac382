/*
 * Hosts a tabbed pager of video channels with a search entry. setupUI builds a channel list with a
 * single entry (tab id 0) and attaches a FragmentStatePagerAdapter. The adapter creates a
 * VideoFragment for each channel, with the channel's id and position in its arguments, and the tab
 * strip is linked to the pager. showYoung reads an integer flag from the "YOUNG" shared
 * preferences and hides the llAll container when the flag is 1. It runs at setup and again on
 * every lazy resume, so a flag changed elsewhere takes effect. Tapping the search row opens
 * SearchActivity.
 */
package com.peldadex.kitapp.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.bean.ChannelBean;
import com.peldadex.kitapp.ui.SearchActivity;
import com.peldadex.kitapp.ui.dialog.ActivityDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频频道
 */
public class VideoChannelFragment extends AutoLazyFragment {

    public static final String TYPE = "type";
    @BindView(R.id.tab_channel)
    SlidingTabLayout tabChannel;
    @BindView(R.id.vp_channel)
    ViewPager vpChannel;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;

    private SharedPreferences mSp;

    /**
     * setupUI clears the pager's views only when this is false, and then sets it back to true.
     */
    boolean isFirst = true;
    List<ChannelBean> channelList;
    @BindView(R.id.ll_all)
    LinearLayout llAll;


    /**
     * Holds the page fragment that getItem created last; each getItem call overwrites it.
     */
    VideoFragment videoFragment;


    public static Fragment getInstance() {
        VideoChannelFragment fragment = new VideoChannelFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_channel);
        positionFrag = 0;
        setupUI();

    }

    private ActivityDialog.ConfirmDialogListener mlistener;

    private void setupUI() {
        showYoung();
        if (!isFirst) {
            vpChannel.removeAllViewsInLayout();
            isFirst = true;
        }


        channelList = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean();
        channelBean.setTab_id(0);
        channelBean.setTab_name("综合");
        channelList.add(channelBean);

        VideoAdapter videoAdapter = new VideoAdapter(getChildFragmentManager());
        vpChannel.setAdapter(videoAdapter);
        // The offscreen limit equals the channel count, so every channel page stays alive; with
        // the single channel the limit is 1.
        vpChannel.setOffscreenPageLimit(channelList.size());
        tabChannel.setViewPager(vpChannel);


        positionFrag = 0;
        // Selects the first tab after the tab strip is attached.
        tabChannel.setCurrentTab(positionFrag);


    }


    private void showYoung() {
        mSp = BaseApplication.getInstance().getSharedPreferences("YOUNG", Context.MODE_PRIVATE);
        // A missing key reads as 0, so llAll stays visible by default.
        int young = mSp.getInt("young", 0);
        if (young == 1) {
            // INVISIBLE keeps the container's space in the layout, unlike GONE.
            llAll.setVisibility(View.INVISIBLE);
        } else {
            llAll.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.rv_search})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rv_search:
                SearchActivity.start(mContext);
                break;
        }
    }


    class VideoAdapter extends FragmentStatePagerAdapter {

        public VideoAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public CharSequence getPageTitle(int position) {
            return channelList.get(position).getTab_name();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment whose arguments carry the channel's tab id and its
            // index in channelList.
            videoFragment = VideoFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("id", channelList.get(position).getTab_id());
            bundle.putInt("position", position);
            videoFragment.setArguments(bundle);
            return videoFragment;

        }

        @Override
        public int getCount() {
            return channelList.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page from channelList whenever
            // the adapter's data changes.
            return POSITION_NONE;
        }

    }

    /**
     * Index of the tab selected at setup; always reset to 0 before use.
     */
    int positionFrag;


    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        showYoung();
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
    }


}
