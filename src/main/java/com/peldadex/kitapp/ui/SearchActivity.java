/*
 * Global search screen. While the keyboard panel is open, the search history from SearchHistoryDB
 * shows under the box. A search stores the text, closes the panel and asks SEARCH_TAB for result
 * tabs. The reply builds a pager with one storage, user or video fragment per tab, and each
 * fragment is given the search text. isPop records whether the panel is open; the back key, a back
 * press and a tap outside close it before the screen finishes. historys is the list the adapter
 * shows, so each change to it is followed by notifyDataSetChanged.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.SearchHistoryAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.ChannelBean;
import com.peldadex.kitapp.bean.ChannelListBean;
import com.peldadex.kitapp.db.SearchHistoryDB;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.listener.IOnItemClickListener;
import com.peldadex.kitapp.ui.fragment.SearchStorageFragment;
import com.peldadex.kitapp.ui.fragment.SearchUserFragment;
import com.peldadex.kitapp.ui.fragment.SearchVideoFragment;
import com.flyco.tablayout.CustomSlidingTablayout;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：全局搜索，结果分资料、用户、视频三个tab
 */

public class SearchActivity extends MyBaseActivity implements IOnItemClickListener {
    @BindView(R.id.et_search)EditText etSearch;
    @BindView(R.id.iv_return)LinearLayout ivReturn;
    @BindView(R.id.ll_searchResult)LinearLayout llSearchResult;
    @BindView(R.id.ll_searchNone)LinearLayout llSearchNone;
    @BindView(R.id.ll_searchWord)LinearLayout llSearchWord;
    @BindView(R.id.line_search)View lineSearch;
    @BindView(R.id.tab_search)CustomSlidingTablayout tabSearch;
    @BindView(R.id.vp_search)ViewPager vpSearch;
    @BindView(R.id.rv_search_history) RecyclerView rvSearchHistory;
    @BindView(R.id.search_underline) View searchUnderline;
    @BindView(R.id.tv_search_clean) TextView tvSearchClean;
    @BindView(R.id.view_search_outside) View viewSearchOutside;
    /**
     * Tabs from the latest SEARCH_TAB reply. It is null until the first reply, and TabAdapter
     * reads it on every call, so the pager only gets an adapter once it is set.
     */
    List<ChannelBean> channelList;
    int positionFrag;
    /**
     * 1 while the panel is shown, 0 after hideAnim; setupUI opens the panel, so it is 1 once the
     * screen is created.
     */
    int isPop; // 判断是否弹出搜索栏

    private SearchHistoryDB searchHistoryDB;
    /**
     * Full history as read from the database.
     */
    private ArrayList<String> allHistorys = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * The adapter holds this very list, so it is refilled in place and never replaced; a new list
     * would leave the adapter showing the old one.
     */
    private ArrayList<String> historys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        /* 搜索历史相关的初始化 */
        searchHistoryDB = new SearchHistoryDB(mContext, "SearchHistory_db", null, 1);
        // Needs searchHistoryDB from the line above and must run before the adapter is built, so
        // the first render already has the history.
        setAllHistorys();

        rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        searchHistoryAdapter = new SearchHistoryAdapter(mContext, historys);
        rvSearchHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                llSearchWord.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides earlier results. They only show again once a new search
                // reply arrives, not when text is typed back.
                if (TextUtils.isEmpty(s)) {
                    llSearchResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reloads the full history on each edit; the list is not filtered by what was
                // typed.
                setAllHistorys();
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back acts on key-up and Enter on key-down, so one press triggers once, not
                // twice. A back that collapses the panel is consumed, so onBackPressed does not
                // also finish the screen; returning false leaves other keys to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isPop == 1) {
                    hideAnim();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 软键盘回车键触发方法
                    search();
                }
                return false;
            }
        });

        // Every touch event is counted, so a plain tap (down makes 1, up makes 2) reopens the
        // panel on its up event. Move events in a drag count as well. Returning false leaves focus
        // and cursor handling to the EditText.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            int flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                flag++;
                if (flag == 2) {
                    flag = 0;
                    showAnim();
                }
                return false;
            }
        });

        showAnim(); // 进入页面直接开启软键盘

    }

    /* 如果没有搜索历史，把下方的横线隐藏 */
    private void checkHistorySize() {
        if (historys.size() < 1) {
            searchUnderline.setVisibility(View.GONE);
        } else {
            searchUnderline.setVisibility(View.VISIBLE);
        }
    }

    private void setAllHistorys() {
        // The rows from the query are copied into historys, because that list object is the one
        // the adapter holds.
        allHistorys = searchHistoryDB.queryAllHistory();
        historys.clear();
        historys.addAll(allHistorys);
        checkHistorySize();
    }

    /* 点击搜索历史中的一项时  item选项激活搜索操作 */
    @Override
    public void onItemClick(String s) {
        // setText fires the TextWatcher, which reloads the history, before the search runs.
        etSearch.setText(s);
        search();
    }
    /* 点击搜索历史条目删除接口 */
    @Override
    public void onItemDeleteClick(String s) {
        searchHistoryDB.deleteHistory(s);
        // Only the first equal entry is removed from the shown list; the database call above
        // removes the entry by its text.
        historys.remove(s);
        checkHistorySize();
        searchHistoryAdapter.notifyDataSetChanged(); // 删掉搜索历史中的一条

    }

    /* 弹出搜索界面的动画方法 */
    private void showAnim() {
        isPop = 1;
        BaseAppUtil.showSoftInput(mContext, etSearch);
        llSearchWord.setVisibility(View.VISIBLE);
        setAllHistorys(); // 每次打开软键盘显示搜索历史
        searchHistoryAdapter.notifyDataSetChanged();
    }
    /* 隐藏键盘并且隐藏搜索框和搜索记录 */
    private void hideAnim() {
        isPop = 0;
        BaseAppUtil.hideSoftInput(mContext, etSearch);
        llSearchWord.setVisibility(View.GONE);
    }

    /* 搜索方法 */
    private void search() {
        String searchTxt = etSearch.getText().toString();
        // The blank check trims, but the text that is stored and sent keeps its spaces: "  abc "
        // is saved and searched as typed.
        if (TextUtils.isEmpty(searchTxt.trim())) {
            T.s(mContext, "请输入关键字");
            return;
        } else {
            etSearch.requestFocus();
            etSearch.clearFocus();

            // The text is stored before the request is sent, so it stays in the history even if
            // the request fails.
            searchHistoryDB.insertHistory(searchTxt);
            hideAnim();

            sendTab();
        }
    }

    private void sendTab() {
        // The text is read from the box again and sent inside the encoded dbd_data parameter.
        String name = etSearch.getText().toString();
        HttpParams param = AppApi.getHttpParams(true);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("name",name);
        param.put("dbd_data", encode.getEncode());
        final NetRequestRas net = NetRequestRas.request(this);
        net.setParams(param).get(AppApi.SEARCH_TAB, new HttpJsonCallBackRasDialog<ChannelListBean>() {

            @Override
            public void onDataSuccess(ChannelListBean data) {
                if(data == null || data.getData() == null){
                    // A reply with no data returns early, so any earlier results stay on screen.
                    return;
                }
                llSearchResult.setVisibility(View.VISIBLE);
                channelList = data.getData().getList();

                /* 动态判断是否显示搜索结果列表 */
                if (channelList.size() > 0) {
                    lineSearch.setVisibility(View.VISIBLE);
                    llSearchNone.setVisibility(View.GONE);
                } else {
                    lineSearch.setVisibility(View.GONE);
                    llSearchNone.setVisibility(View.VISIBLE);
                }

                // Each reply gets a new adapter. Together with POSITION_NONE, this makes pages
                // from an earlier search get rebuilt for the new tabs.
                TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager());
                vpSearch.setAdapter(mAdapter);
                // Keeps every tab page alive; with 3 tabs, all 3 stay built. ViewPager raises
                // values below 1 to 1, so an empty list still works.
                vpSearch.setOffscreenPageLimit(channelList.size());
                tabSearch.setViewPager(vpSearch);

                // Each new result set opens on its first tab.
                positionFrag = 0;
                tabSearch.setCurrentTab(positionFrag);
            }

        });
    }

    @OnClick({R.id.iv_return,R.id.et_search,R.id.tv_search_clean,R.id.view_search_outside})
    public void onClick(View view){
        // A tap on et_search matches no case here. Reopening the panel on a tap comes from its
        // touch listener.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

            case R.id.tv_search_clean: // 清除搜索历史记录
                searchHistoryDB.deleteAllHistory();
                historys.clear();
                // Setting the underline directly gives the same result as checkHistorySize would,
                // since historys is now empty.
                searchUnderline.setVisibility(View.GONE);
                searchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.view_search_outside: // 触摸外围隐藏搜索框
                hideAnim();
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dark status-bar text comes back after another screen has
        // changed it.
        StatusBarUtil.setLightMode(mActivity); // 状态栏字体黑色
    }

    /* 重写返回键按钮方法 */
    @Override
    public void onBackPressed() {
        // The first back press only closes the panel, and a second one finishes the screen.
        if (isPop == 1) {
            hideAnim();
        } else {
            finish();
        }
    }

    class TabAdapter extends FragmentStatePagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The title joins the tab name with its hit count: tab_name "Users" and num 5 give
            // "Users(5)".
            return channelList.get(position).getTab_name()+"("+channelList.get(position).getNum()+")";
        }
        @Override
        public Fragment getItem(int position) {
            // tab_id 1 资料, 2 用户, 3 视频
            Fragment fragment;
            // Any tab_id other than 2 or 3 gets the storage fragment.
            switch (channelList.get(position).getTab_id()) {
                case 2:
                    fragment = SearchUserFragment.getInstance();
                    break;
                case 3:
                    fragment = SearchVideoFragment.getInstance();
                    break;
                default:
                    fragment = SearchStorageFragment.getInstance();
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id",channelList.get(position).getTab_id());
            bundle.putInt("position",position);
            // The search key is read from the box when the page is created. A page rebuilt later
            // by the state adapter gets whatever text the box holds at that time.
            bundle.putString("searchKey",etSearch.getText().toString());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return channelList.size();
        }

        /**
         * POSITION_NONE tells the ViewPager that no current page keeps its place, so
         * notifyDataSetChanged destroys and rebuilds each page.
         */
        @Override
        public int getItemPosition(Object object)
        {
            // 一定要这么整，要不然这个viewpage不更新
            return POSITION_NONE;
        }

    }

}
