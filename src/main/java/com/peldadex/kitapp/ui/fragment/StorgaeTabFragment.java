/*
 * Shows the storage category screen: a vertical tab list beside a pager whose pages are
 * StorageRightFragment instances, one per category. The category list comes from the application
 * object and is read by both adapters, so a tab index and a page index point to the same TabBean.
 * Selecting a tab records its index for the search button. Reselecting it opens the category's
 * second-level activity. changeTab lets outside code jump to a category and pass a sub-tab id to
 * its page.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.base.MainViewPager;
import com.peldadex.kitapp.bean.MenuBean;
import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.ui.StorageSearchActivity;
import com.peldadex.kitapp.ui.StorageSecondActivity;
import com.peldadex.kitapp.view.TitleMainItem;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class StorgaeTabFragment extends AutoLazyFragment {
    @BindView(R.id.tablayout)
    VerticalTabLayout mTablayout;
    @BindView(R.id.viewpager)
    MainViewPager mViewpager;
    @BindView(R.id.titleitem)
    TitleMainItem titleItem;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    List<TabBean> classifyList;
    RightAdapter rightAdapter;
    /**
     * Index of the last selected tab, used by the search button. It starts at 0, so before any
     * selection the first category is searched.
     */
    int mPosition;
    String bvid;

    public static Fragment getInstance(int statusBarHeight) {
        StorgaeTabFragment fragment = new StorgaeTabFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_storagetab);
        setupUI();

    }

    private void setupUI() {
        // classifyList must be loaded before either adapter is created, because RightAdapter's
        // getCount and getItem and MyTabAdapter's constructor all read it.
        classifyList = ((HsApplication) HsApplication.getInstance()).getStorageTab();
        tvTitleName.setText("资料库");
        tvTitleName.setVisibility(View.VISIBLE);
        rightAdapter = new RightAdapter(getChildFragmentManager());
        mViewpager.setAdapter(rightAdapter);
        mViewpager.setNoScroll(true);
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabAdapter(new MyTabAdapter(classifyList));
        changePage();
    }

    private void changePage() {
        mTablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                mPosition = position;
            }

            // Integer.parseInt throws NumberFormatException if the category's vid is not a decimal
            // integer.
            @Override
            public void onTabReselected(TabView tab, int position) {
                // The category already shown opens its second-level page.
                StorageSecondActivity.start(mContext, Integer.parseInt(classifyList.get(position).getVid()));
            }
        });
    }

    /**
     * Finds the category whose vid equals vid, shows its page and forwards svid to the current
     * right fragment. vid must be non-null. Nothing happens when no category matches, and if
     * several match, each is applied in turn.
     */
    public void changeTab(String vid,String svid) {
        L.e("svid=========" + svid + "bvid=========" + vid);
        for (int i = 0; i < classifyList.size(); i++) {
            if (vid.equals(classifyList.get(i).getVid())) {
                mViewpager.setCurrentItem(i);
                // getCurrentFragment returns whichever StorageRightFragment the adapter last
                // stored in getItem or setPrimaryItem.
                rightAdapter.getCurrentFragment().changeTab(svid);

            }
        }
    }

    @OnClick(R.id.rv_search)
    public void onClick(View view) {
        if (view.getId() == R.id.rv_search) {
            // isFastClick returning true marks a rapid repeat tap, which is ignored. Otherwise the
            // search screen opens with the current category's vid and vtype.
            if(BaseApplication.isFastClick()){
                return;
            }
            StorageSearchActivity.start(mContext,classifyList.get(mPosition).getVid(),classifyList.get(mPosition).getVtype());
        }
    }


    /**
     * Builds one MenuBean per category in list order, with two colour resources and the category
     * name, so tab positions match classifyList positions.
     */
    private class MyTabAdapter implements TabAdapter {

        List<MenuBean> menus = new ArrayList<>();

        public MyTabAdapter(List<TabBean> list) {
            for (int i = 0; i < list.size(); i++) {
                Collections.addAll(menus, new MenuBean(R.color.white, R.color.bg_common, list.get(i).getVname()));
            }
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            // Each tab gets a badge numbered 0 with a fully transparent background (alpha 0), and
            // the drag listener does nothing.
            return new ITabView.TabBadge.Builder().setBadgeNumber(0).setBackgroundColor(0x00FFFFFF)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        }
                    }).build();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            MenuBean menu = menus.get(position);
            return new ITabView.TabIcon.Builder().setIcon(menu.mSelectIcon, menu.mNormalIcon).setIconGravity(Gravity.START)
                    .setIconMargin(1).setIconSize(-1, -1).build();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            MenuBean menu = menus.get(position);
            // Selected and unselected titles use the same colour, 0xFF626262, so the text does not
            // change on selection.
            return new ITabView.TabTitle.Builder()
                    .setContent(menu.mTitle).setTextColor(0xFF626262, 0xFF626262).build();
        }

        @Override
        public int getBackground(int position) {
            return R.drawable.qtab_underline;
        }


    }

    /**
     * Makes a new StorageRightFragment for each page, with the category's vid, vname and sub-list
     * ("vlist") as arguments. It keeps a reference to the fragment most recently built or made
     * primary.
     */
    class RightAdapter extends FragmentStatePagerAdapter {
        StorageRightFragment rightFragment;

        public RightAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return classifyList.get(position).getVname();
        }


        @Override
        public Fragment getItem(int position) {
            rightFragment = StorageRightFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("vid", classifyList.get(position).getVid());
            bundle.putString("vname", classifyList.get(position).getVname());
            bundle.putParcelableArrayList("vlist", classifyList.get(position).getList());
            rightFragment.setArguments(bundle);
            return rightFragment;
        }

        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast throws ClassCastException if the page is anything other than a
            // StorageRightFragment.
            return (StorageRightFragment) super.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the page it shows, so afterwards rightFragment is the
            // visible page.
            rightFragment = (StorageRightFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public StorageRightFragment getCurrentFragment() {
            return rightFragment;
        }
    }

}
