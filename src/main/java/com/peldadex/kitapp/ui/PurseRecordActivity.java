/*
 * Shows wallet records in two swipeable tabs. setupUI builds two PurseListFragment pages created
 * with arguments 1 and 2, labels them with titleNames and hands them to a CommonVpAdapter on the
 * ViewPager. It then links the SlidingTabLayout to that pager. The opening tab comes from the
 * intent's "type" extra and defaults to 0. start() adds no extra, so it always opens on the first
 * tab.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CommonVpAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.ui.fragment.PurseListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class PurseRecordActivity extends MyBaseActivity {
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
  private List<Fragment> fragmentList;
  /**
   * Titles are matched to fragmentList by position. Index 0 labels the page built with 1, and
   * index 1 labels the page built with 2.
   */
  private String[] titleNames = {"获取记录", "提现记录"};

  CommonVpAdapter commonVpAdapter;
  /**
   * Used as a page index, not as the fragment argument. type 1 selects the second page, whose
   * fragment was created with 2.
   */
  int type;//0是获取记录，1是提现记录
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_storagerecord);
    ButterKnife.bind(this);
    setupUI();
  }
  private  void setupUI(){
    tvTitleName.setText("钱包记录");
    lineTitle.setVisibility(View.GONE);
    type=getIntent().getIntExtra("type",0);
    fragmentList = new ArrayList<>();
    fragmentList.add(PurseListFragment.getInstance(1));
    fragmentList.add(PurseListFragment.getInstance(2));
    commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragmentList, titleNames);
    vpFans.setAdapter(commonVpAdapter);
    // The tab strip reads its tabs from the pager's adapter, so setAdapter must come before this
    // call.
    tabFans.setViewPager(vpFans);
     // Tab and page are both set to the same index so the indicator and the visible page agree.
     // false skips the scroll animation.
     tabFans.setCurrentTab(type);
     vpFans.setCurrentItem(type,false);
  }

  @OnClick(R.id.iv_return)
  public void onClick(){
    finish();
  }

  public static void start(Context context){
    context.startActivity(new Intent(context,PurseRecordActivity.class));
  }

  @Override
  protected void onResume() {
    super.onResume();
    StatusBarUtil.setLightMode(mActivity);
  }
}
