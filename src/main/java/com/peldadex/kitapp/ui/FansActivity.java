/*
 * Shows two swipeable tabs for one member: the follow list on the first page and the fan list on
 * the second. Both lists are built from the memid, type and from extras of the launch intent.
 * start packs those three ints into the intent. After ButterKnife has bound the views, setupUI
 * reads them back, picks a title pair by from, builds both fragments with the same memid and from,
 * and opens the page given by type.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CommonVpAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.ui.fragment.FansListFragment;
import com.peldadex.kitapp.ui.fragment.FocusListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tab_fans)
    SlidingTabLayout tabFans;
    @BindView(R.id.vp_fans)
    ViewPager vpFans;
    private List<Fragment> fragmentList;
    //0我的关注  1我的粉丝
    int type;
    /**
     * Member whose lists are shown; it defaults to 0 when the extra is missing and is passed
     * unchanged to both fragments.
     */
    int memid;
    /**
     * A value of 0 selects the first title pair and any other value selects the second; it is also
     * forwarded to both fragments.
     */
    int from;
    CommonVpAdapter commonVpAdapter;

    /**
     * setupUI always replaces these defaults before the adapter reads them.
     */
    private String[] titleNames = {"我的关注", "我的粉丝"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        Intent intent = getIntent();
        memid = intent.getIntExtra("memid", 0);
        type = intent.getIntExtra("type", 0);
        from = intent.getIntExtra("from", 0);
        // Only exactly 0 counts as the first case, so a missing extra (default 0) gets the same
        // titles as an explicit 0.
        if (from == 0) {
            titleNames = new String[]{"我的关注", "我的粉丝"};
        } else {
            titleNames = new String[]{"Ta的关注", "Ta的粉丝"};
        }
        fragmentList = new ArrayList<>();
        // The list order fixes the page index: 0 is the follow fragment and 1 is the fan fragment,
        // matching the titles and the values of type.
        fragmentList.add(FocusListFragment.getInstance(memid, from));
        fragmentList.add(FansListFragment.getInstance(memid, from));
        commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragmentList, titleNames);
        vpFans.setAdapter(commonVpAdapter);
        // The tab strip takes its pages and titles from the pager's adapter, so the adapter must
        // be set first.
        tabFans.setViewPager(vpFans);
        // Both the tabs and the pager are moved to type, so a type of 1 opens on the fan page;
        // false jumps there without a scroll animation.
        tabFans.setCurrentTab(type);
        vpFans.setCurrentItem(type, false);
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }

    /**
     * Callers pass type 0 or 1 to choose the starting page, and from to choose the titles and what
     * the fragments receive.
     */
    public static void start(Context context, int memid, int type, int from) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("memid", memid);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only on create.
        StatusBarUtil.setLightMode(mActivity);
    }
}
