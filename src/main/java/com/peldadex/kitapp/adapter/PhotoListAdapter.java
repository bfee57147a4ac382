/*
 * Lists photo sections. Each row shows a tab name, an "all" link and a nested 3-column grid of
 * that section's photos, filled by a PhotoAdapter. Sections arrive through IDataAdapter: a refresh
 * page replaces them, a later page appends, and every change redraws all rows. Tapping the link
 * opens PhotoAllActivity for the section's tab, with the member id passed along.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.PhotoListBean;
import com.peldadex.kitapp.ui.PhotoAllActivity;
import com.peldadex.kitapp.util.MyCoverGridSpacingItemDecoration;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<PhotoListBean.PhotoBean>> {

    private final BaseRefreshLayout<List<PhotoListBean.PhotoBean>> baseRefreshLayout;
    private List<PhotoListBean.PhotoBean> datas = new ArrayList<>();
    private Context context;
    /**
     * Passed to every nested PhotoAdapter and to PhotoAllActivity, so it reaches every photo
     * screen opened from here.
     */
    private int memid;

    public PhotoListAdapter(Context context, BaseRefreshLayout<List<PhotoListBean.PhotoBean>> baseRefreshLayout, int memid) {
        this.context = context;
        this.baseRefreshLayout = baseRefreshLayout;
        this.memid = memid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_grid_list_photo, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderx, int position) {

        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) holderx;
        PhotoListBean.PhotoBean bean = datas.get(position);
        holder.tvName.setText(bean.getTab_name());
        // The link appears only when the section has more photos than this threshold: a count of 7
        // shows it, 6 hides it. INVISIBLE keeps its space, so the header does not shift.
        if (bean.getCount() > 6) {
            holder.tvAll.setVisibility(View.VISIBLE);
        } else {
            holder.tvAll.setVisibility(View.INVISIBLE);
        }
        // A new 3-column manager is set on every bind, so a recycled row never keeps the previous
        // section's layout state.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
        holder.recyclerView.setLayoutManager(mLayoutManager);
        // 复用的 holder 已有间距装饰，避免重复叠加
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new MyCoverGridSpacingItemDecoration(3, 6, false, true));
        }
        // A new nested adapter is made per bind, so a recycled row shows the photos of the section
        // now at this position.
        holder.recyclerView.setAdapter(new PhotoAdapter(bean.getList(), context, memid));
        // The listener captures this bind's bean, so a recycled row opens the section it now
        // shows.
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoAllActivity.start(v.getContext(), bean.getTab_name(), bean.getTab_id(), memid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void notifyDataChanged(List<PhotoListBean.PhotoBean> newsBeans, boolean isRefresh) {
        if (isRefresh) {
            datas.clear();
        }
        datas.addAll(newsBeans);
        notifyDataSetChanged();
    }

    @Override
    public List<PhotoListBean.PhotoBean> getData() {
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }
}
