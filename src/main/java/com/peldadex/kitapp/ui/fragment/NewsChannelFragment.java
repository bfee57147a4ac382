/*
 * Hosts a tab strip over a ViewPager with two fixed news tabs, each page a NewsFragment, plus a
 * search entry and a container whose visibility follows a stored preference. onCreateViewLazy
 * inflates the layout and calls setupUI, which builds the tab list, attaches the inner Adapter to
 * the pager and links the tab strip to it. The Adapter reads channelList for titles, count and the
 * id given to each page, so the list must be filled before the adapter is set. showYoung runs both
 * during setup and on every lazy resume to reapply the preference.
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

public class NewsChannelFragment extends AutoLazyFragment {

    @BindView(R.id.tab_channel)
    SlidingTabLayout tabChannel;
    @BindView(R.id.vp_channel)
    ViewPager vpChannel;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    public static final String TYPE = "type";

    /**
     * Filled in setupUI and read by the Adapter on every call.
     */
    List<ChannelBean> channelList;
    /**
     * Holds whichever page getItem created last, since each call replaces it.
     */
    NewsFragment coverFragment;

    boolean isFirst = true;

    int positionFrag;

    public static Fragment getInstance() {
        NewsChannelFragment fragment = new NewsChannelFragment();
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

    private void setupUI() {
        showYoung();

        tabChannel.setVisibility(View.VISIBLE);
        if (isFirst == false) {
            vpChannel.removeAllViewsInLayout();
            isFirst = true;
        }
        // Each setup starts a fresh list, so the tabs are rebuilt rather than appended to.
        channelList = new ArrayList<>();

        ChannelBean channelBean = new ChannelBean();
        // The tab id becomes the "id" argument of its NewsFragment, which that fragment sends to
        // the server as "type".
        channelBean.setTab_id(1);
        channelBean.setTab_name("最新情报");
        channelList.add(channelBean);

        ChannelBean channelBean2 = new ChannelBean();
        channelBean2.setTab_id(2);
        channelBean2.setTab_name("7日情报");
        channelList.add(channelBean2);

        Adapter adapter = new Adapter(getChildFragmentManager());
        vpChannel.setAdapter(adapter);
        // Keeps every tab's page alive, here both, so switching tabs does not rebuild them.
        vpChannel.setOffscreenPageLimit(channelList.size());
        // The tab strip takes its titles from the pager's adapter, so this has to follow
        // setAdapter.
        tabChannel.setViewPager(vpChannel);
        positionFrag = 0;
        tabChannel.setCurrentTab(positionFrag);
    }

    private SharedPreferences mSp;
    private ActivityDialog.ConfirmDialogListener mlistener;

    @OnClick({R.id.rv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_search:
                // Opens the search screen.
                SearchActivity.start(mContext);
                break;
        }
    }

    /**
     * Built on the child fragment manager, so the pages belong to this fragment.
     */
    class Adapter extends FragmentStatePagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelList.get(position).getTab_name();
        }

        @Override
        public Fragment getItem(int position) {
            // The id and position travel in the arguments, where the page reads them in its own
            // setup.
            coverFragment = NewsFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("id", channelList.get(position).getTab_id());
            bundle.putInt("position", position);
            coverFragment.setArguments(bundle);
            return coverFragment;
        }

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so all pages are recreated.
            return POSITION_NONE;
        }

    }

    private void showYoung(){

        // Reads "young" from the "YOUNG" preferences file; any value but 1, including the default
        // 0, shows llAll, while 1 hides it with INVISIBLE, which keeps its space in the layout.
        mSp = BaseApplication.getInstance().getSharedPreferences("YOUNG", Context.MODE_PRIVATE);
        int young = mSp.getInt("young", 0);
        if (young == 1) {

            llAll.setVisibility(View.INVISIBLE);
        } else {

            llAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Reapplies the preference on each lazy resume, so a change made elsewhere shows on
        // return.
        showYoung();
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
    }
}
