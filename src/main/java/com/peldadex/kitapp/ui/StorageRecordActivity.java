/*
 * Shows a two-tab pager of record lists and opens on the tab the caller chose. start puts the tab
 * index into the intent, and setupUI reads it back once the views are bound in onCreate. The
 * pager, its adapter and the sliding tab strip are wired together so that swiping and tapping stay
 * in step. The title-bar back and edit controls either finish the screen or open the add form.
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
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.ui.fragment.ErrorListFragment;
import com.peldadex.kitapp.ui.fragment.RepairListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手办记录
 */
public class StorageRecordActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.line_title)
    View lineTitle;
    @BindView(R.id.tab_fans)
    SlidingTabLayout tabFans;
    @BindView(R.id.vp_fans)
    ViewPager vpFans;

    CommonVpAdapter commonVpAdapter;
    private List<Fragment> fragmentList;
    /**
     * Titles are matched to fragmentList by position, so index 0 labels RepairListFragment and
     * index 1 labels ErrorListFragment. Changing the order of either list means changing the other
     * too.
     */
    private String[] titleNames = new String[]{"资料补充","手办纠错"};
    int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storagerecord);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI(){
        tvTitleName.setText("手办记录");
        lineTitle.setVisibility(View.GONE);
        // A missing extra gives 0, which is the first tab; start(context, 1) opens the second.
        type = getIntent().getIntExtra("type", 0);
        fragmentList = new ArrayList<>();
        fragmentList.add(RepairListFragment.getInstance());
        fragmentList.add(ErrorListFragment.getInstance());

        commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragmentList, titleNames);
        vpFans.setAdapter(commonVpAdapter);
        // This must follow setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        tabFans.setViewPager(vpFans);
        tabFans.setCurrentTab(type);
        // Passing false jumps to the page without a scroll animation. Both the strip and the pager
        // are set so that each shows the same index at start.
        vpFans.setCurrentItem(type, false);
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }

    /**
     * The title bar's 补充资料 opens the form whose submissions the first tab lists.
     */
    @OnClick(R.id.rv_edit)
    public void onAdd() {
        StorageAddActivity.start(mContext);
    }
    public static void start(Context context,int type){
        Intent intent = new Intent(context, StorageRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }

}
