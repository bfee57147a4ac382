/*
 * Shows the TabBean.TabSecBean entries stored under "vlist" in the fragment arguments as a
 * three-column grid, with "vid" passed to ChannelRightAdapter. getInstance only attaches an empty
 * Bundle, so the "vid", "vname" and "vlist" keys read in setupUI are whatever the caller puts into
 * getArguments() before the lazy view is created.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.ChannelRightAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.bean.TabBean;

import java.util.List;

public class ChannelRightFragment extends AutoLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    String vid, vname;
    List<TabBean.TabSecBean> vlist;
    public static ChannelRightFragment getInstance() {
        ChannelRightFragment sf = new ChannelRightFragment();
        sf.setArguments(new Bundle());
        return sf;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_channelright);
        setupUI();
    }


    private void setupUI() {
        Bundle bundle = getArguments();
        // With no arguments the method returns before setting a layout manager or adapter, which
        // leaves the list empty.
        if(bundle == null){
            return;
        }
        vid=bundle.getString("vid");
        vname=bundle.getString("vname");
        vlist=bundle.getParcelableArrayList("vlist");

        // 3 spans give three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
         ChannelRightAdapter adapter=new ChannelRightAdapter(vlist,vid,mContext);
         recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }
}
