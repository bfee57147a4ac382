/*
 * Fills a grid with StorageBean items, one row per bean inflated from adapter_rec_grid_storage.
 * The adapter stamps each bean with its adapter position and hands it to the row's root view,
 * which draws it when it implements IStorageLayout. setDatas swaps the list without notifying the
 * RecyclerView, so the caller must call a notify method afterwards.
 */
package com.peldadex.kitapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.listener.IStorageLayout;

import java.util.List;

public class StorageGridAdapter extends RecyclerView.Adapter {

    private List<StorageBean> datas;
    int itemWidth;

    public List<StorageBean> getDatas() {
        return datas;
    }

    public void setDatas(List<StorageBean> datas) {
        this.datas = datas;
    }

    public StorageGridAdapter(List<StorageBean> datas) {
        this.datas = datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_rec_grid_storage, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row whose root view is not an IStorageLayout keeps the inflated layout unchanged.
        if (holder.itemView instanceof IStorageLayout) {
            IStorageLayout storageLayout = (IStorageLayout) holder.itemView;
            StorageBean gridStorage = datas.get(position);
            gridStorage.setItemPosition(position);
            storageLayout.setStorageBean(gridStorage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);

        }
    }
}
