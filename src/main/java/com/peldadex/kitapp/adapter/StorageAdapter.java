/*
 * Builds a feed with an optional header row and a list of news rows below it. When storageList has
 * data, position 0 holds a horizontal inner list driven by StorageGridAdapter, and every later
 * position maps to newsList shifted by storageSize. The two data sets arrive by different routes:
 * notifyDataChanged(List, int) replaces the header list and tries to rebind only the visible
 * header row, while notifyDataChanged(List, boolean) pages news in through IDataAdapter.
 * getItemCount and getItemViewType recompute storageSize, and onBindViewHolder relies on the value
 * they stored.
 */
package com.peldadex.kitapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.listener.IStorageLayout;
import com.peldadex.kitapp.ui.fragment.StorageFragment;
import com.peldadex.kitapp.view.ListStorageItem;
import com.peldadex.kitapp.view.ScrollerRecyclerView;
import com.liang530.views.refresh.mvc.IDataAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StorageAdapter extends RecyclerView.Adapter implements IDataAdapter<List<StorageBean>> {

    public final static int TYPE_STROAGE = 1;
    public final static int TYPE_NEWS = 2;
    /**
     * Header data. It is null until the first TYPE_STROAGE update, and null or empty both mean no
     * header row.
     */
    List<StorageBean> storageList;
    List<StorageBean> newsList = new ArrayList<>();
    private StorageFragment storageFragment;
    private PtrFrameLayout mPtrFrame;
    /**
     * Either 0 or 1, the number of header rows in front of the news rows. It is cached state
     * written by getItemCount and getItemViewType, so binding uses the value from the latest of
     * those calls.
     */
    int storageSize;


    public StorageAdapter(StorageFragment storageFragment, PtrFrameLayout mPtrFrame) {
        this.storageFragment = storageFragment;
        this.mPtrFrame = mPtrFrame;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_STROAGE:
                View inflate = inflater.inflate(R.layout.adapter_rec_storage, parent, false);
                viewHolder = new StorageViewHolder(inflate);
                break;
            case TYPE_NEWS:
                // News rows use a ListStorageItem created in code rather than inflated, so it has
                // no layout params yet; the row is made full width and as tall as its content.
                ListStorageItem storageItem = new ListStorageItem(parent.getContext());
                ViewGroup.LayoutParams layoutParams = storageItem.getLayoutParams();
                if (layoutParams == null)
                    storageItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                viewHolder = new StorageListViewHolder(storageItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StorageListViewHolder) {
            // Converts the adapter position to a newsList index. With a header, storageSize is 1,
            // so adapter position 3 reads newsList index 2; without one, the two positions match.
            position -= storageSize;
            StorageBean news = newsList.get(position);
            // The bean records its index within newsList, not its adapter position.
            news.setItemPosition(position);
            StorageListViewHolder listHolder = (StorageListViewHolder) holder;
            if (listHolder.itemView instanceof IStorageLayout)
                ((IStorageLayout) listHolder.itemView).setStorageBean(news);
        } else if (holder instanceof StorageViewHolder) {
            StorageViewHolder viewHolder = (StorageViewHolder) holder;
            // A new StorageGridAdapter is set on every bind, so the inner list always shows the
            // current storageList.
            viewHolder.recyclerView.setAdapter(new StorageGridAdapter(storageList));

        }
    }

    @Override
    public int getItemCount() {
        // Example: storageList with 3 items and 5 news items give 1 + 5 = 6 rows; an empty
        // storageList gives 5.
        if (storageList == null || storageList.isEmpty())
            storageSize = 0;
        else
            storageSize = 1;
        return storageSize + newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (storageList == null || storageList.isEmpty())
            storageSize = 0;
        else
            storageSize = 1;
        if (position < storageSize) {
            return TYPE_STROAGE;
        }
        return TYPE_NEWS;
    }

    /**
     * Only TYPE_STROAGE replaces storageList. The method then scans the visible rows. If the
     * header is among them and still has data, only that row is rebound; otherwise the whole list
     * is refreshed.
     * Nothing is refreshed when storageFragment is null or no row is visible.
     */
    public void notifyDataChanged(List data, int type) {
        if (type == TYPE_STROAGE)
            storageList = data;
        if (storageFragment != null) {
            // The cast assumes the fragment's list uses a LinearLayoutManager, and any other
            // manager fails here.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) storageFragment.getRecyclerView().getLayoutManager();
            int firstitem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastitem = linearLayoutManager.findLastVisibleItemPosition();
            // The positions are -1 (NO_POSITION) when nothing is laid out, and in that case no
            // notification is sent at all.
            if (firstitem >= 0 && (lastitem - firstitem + 1) > 0) {
                int i = firstitem;
                for (; i <= lastitem; i++) {
                    RecyclerView.ViewHolder viewholder = storageFragment.getRecyclerView().findViewHolderForAdapterPosition(i);
                    if (type == TYPE_STROAGE && viewholder instanceof StorageAdapter.StorageViewHolder
                            && storageList != null && !storageList.isEmpty()) {
                        notifyItemChanged(i);
                        break;
                    }
                }
                // Reached when the scan ended without finding the header, which is always the case
                // for types other than TYPE_STROAGE and for emptied header data.
                if (i > lastitem) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void notifyDataChanged(List<StorageBean> datas, boolean isRefresh) {
        if (isRefresh) {
            newsList.clear();
        }
        newsList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<StorageBean> getData() {
        return newsList;
    }

    @Override
    public boolean isEmpty() {
        // Counts the two sources that have data. The adapter is empty only when both the header
        // list and the news list are empty.
        int size = 0;
        if (storageList != null && !storageList.isEmpty()) {
            size++;
        }
        if (newsList != null && newsList.size() > 0) {
            size++;
        }
        return size == 0;

    }

    static class StorageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rec_storage_grid)
        ScrollerRecyclerView recyclerView;

        public StorageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The inner header list scrolls horizontally, which is set once when the holder is
            // created.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    static class StorageListViewHolder extends RecyclerView.ViewHolder {

        StorageListViewHolder(View view) {
            super(view);
        }

    }

}
