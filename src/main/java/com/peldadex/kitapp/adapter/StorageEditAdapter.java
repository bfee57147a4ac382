/*
 * Shows the editors of one storage entry as a row of avatars, one row per DetailEditBean inflated
 * from adapter_storageedit, with each bean's head image loaded into the round image view. Tapping
 * any avatar opens StorageMessageActivity for the storageId passed to the constructor. Every row
 * except the last gets a right margin of -12 px, so neighbouring rows overlap by that much. The
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageDetailBean;
import com.peldadex.kitapp.ui.StorageMessageActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.liang530.views.imageview.CircleImageView;

import java.util.List;

public class StorageEditAdapter extends RecyclerView.Adapter<StorageEditAdapter.ViewHolder> {
    private List<StorageDetailBean.DetailEditBean> datas;
    private Context mContext;
    private Activity mActivity;
    /**
     * Same for every row, so all avatars open the same StorageMessageActivity page.
     */
    int storageId;

    public StorageEditAdapter(Activity activity, Context context, List<StorageDetailBean.DetailEditBean> list, int id) {
        this.datas = list;
        this.mContext = context;
        this.mActivity = activity;
        this.storageId = id;
    }


    @Override
    public StorageEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_storageedit, parent, false);
        return new StorageEditAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StorageEditAdapter.ViewHolder holder, final int position) {
        StorageDetailBean.DetailEditBean item = datas.get(position);
        // A NullPointerException while loading the avatar is swallowed, so the row still gets its
        // margin and click listener.
        try {
            GlideLoadUtils.getInstance().glideAvatarLoad(mActivity, item.getHeadimg(), holder.userHeadImg, R.mipmap.headdfault);
        } catch (NullPointerException e) {

        }

        // Both branches set the margin because a recycled holder keeps the margin of its previous
        // row; e.g. with 3 items, positions 0 and 1 get -12 and position 2 gets 0.
        if (position == datas.size() - 1) {
            setMargins(holder.llHeadImg, 0, 0, 0, 0);
        } else {
            setMargins(holder.llHeadImg, 0, 0, -12, 0);
        }
        holder.userHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StorageMessageActivity.start(mContext, storageId);
            }
        });
    }

    /**
     * Changes the view's existing layout params in place, in pixels, and then requests a layout;
     * the cast needs the parent to have given llHeadImg margin-capable params.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.setMargins(l, t, r, b);
        v.requestLayout();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_headImg)
        LinearLayout llHeadImg;
        @BindView(R.id.user_headImg)
        CircleImageView userHeadImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
