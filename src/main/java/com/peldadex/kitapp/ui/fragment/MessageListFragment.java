/*
 * Shows one paged list of messages of a single kind, chosen by the int passed to getInstance and
 * stored in the fragment arguments. The lazy base calls onCreateViewLazy, which inflates the
 * layout and runs setupUI. setupUI reads the kind, wraps the bound pull-to-refresh view in a
 * MyUltraRefreshLayout with a MessageAdapter, and registers this fragment as its page source. The
 * layout then calls getPageData with a page number, and each network callback ends by handing a
 * list, an empty list or null back through resultLoadData.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.MessageAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.MessageListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * These three kinds are what getInstance accepts; their numbers differ from the "types" values
     * sent to the server, which getPageData maps separately.
     */
    public static final int TYPE_LIKE = 1;  //点赞消息
    public static final int TYPE_DISCUSS = 2;  //评论消息
    public static final int TYPE_NOTIF = 3;  //系统消息

    /**
     * Argument key written by getInstance and read by setupUI.
     */
    public static final String TYPE = "type";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    /**
     * Set in setupUI; the request callbacks in getPageData report into it.
     */
    private BaseRefreshLayout<List<MessageListBean.MessageBean>> baseRefreshLayout;

    private MessageAdapter messageAdapter;

    private int type;

    public static Fragment getInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list_message);
        setupUI();
    }

    private void setupUI() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to likes, but with no arguments at all the kind stays 0,
            // which matches none of the branches in getPageData.
            type = bundle.getInt(TYPE, TYPE_LIKE);
        }

        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //设置Adapter
        messageAdapter = new MessageAdapter(getContext(), baseRefreshLayout);
        baseRefreshLayout.setAdapter(messageAdapter);

        // The key appends the kind to the class name, so the instances for different kinds
        // register under different keys, e.g. one ending in "2" for comments.
        baseRefreshLayout.setAdvRefreshListener(this, this.getClass().getName()+type);
        baseRefreshLayout.refresh();

        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
    }


    //HTTP  网络数据处理
    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode http = new HttpParamsEncode();

        // Maps the kind to the server value: comments send 1, likes send 2, system notices send 3,
        // and a kind of 0 sends no "types" at all.
        if (type == TYPE_DISCUSS) {
            http.put("types", 1);
        } else if (type == TYPE_LIKE) {
            http.put("types", 2);
        } else if (type == TYPE_NOTIF) {
            http.put("types", 3);
        }

        http.put("page", requestPageNo);
        // Page size 10; the same 10 is passed to resultLoadData below, so the two must change
        // together.
        http.put("offset", 10);

        // The page fields are encoded together and sent as one "dbd_data" parameter beside the
        // common parameters from AppApi.getHttpParams(true).
        httpParams.put("dbd_data", http.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.MSG_LIST, new HttpJsonCallBackRasDialog<MessageListBean>() {
            @Override
            public void onDataSuccess(MessageListBean result) {

                if (result!=null&&result.getData() != null) {
                    // Passes the page items, the server's total count and the page size 10.
                    baseRefreshLayout.resultLoadData(result.getData().getList(), result.getData().getCount(), 10);

                } else if (result != null && result.getCode() == 404) {
                    // A 404 code reports an empty list with the previous page number, e.g. a
                    // request for page 3 reports 2.
                    baseRefreshLayout.resultLoadData(new ArrayList(), requestPageNo - 1);

                //错误
                }else{
                    baseRefreshLayout.resultLoadData(null, null);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // Reports an empty list with no page information.
                baseRefreshLayout.resultLoadData(new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                // A network failure reports null for both the list and the page information.
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }
}
