/*
 * Holds the picked LocalMedia and renders one cell per photo, plus a trailing add cell while the
 * count is below selectMax. getItemCount and getItemViewType decide this together: the position
 * equal to list.size() is the add cell, and every lower position is a photo. Deleting a photo
 * removes it from the same list that getData returns and redraws the whole grid, so the add cell
 * comes back once the count drops under the limit. Thumbnails load through Glide from the
 * compressed path, else the cropped path, else the original.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldadex.kitapp.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos as a grid: a thumbnail per photo, each with its delete button, and after them
 * an add cell while fewer than selectMax are picked. The add cell calls onAddPicClick; a tap on a
 * thumbnail reports its position to the item click listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE a photo; both inflate the same
     * adapter_gridimage layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context mContext;
    /**
     * Starts empty, so a fresh adapter shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default of 9 and nine photos picked, no add cell is shown.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list by reference and does not notify. Deletes in the grid change the
     * caller's list too, and the caller must call a notify method after setting it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three photos give 4 cells (the last is the add cell); nine
        // photos give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three photos, positions 0 to 2 are photos and position 3 is the add cell.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridimage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.img_addpic);
            // Called with no null check, so the listener given to the constructor must not be
            // null.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE hides the delete button but keeps its space in the cell's layout.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            return;
        }
        holder.mIvDel.setVisibility(View.VISIBLE);
        // The list changes under the cells, so the position is read when the tap comes.
        holder.mIvDel.setOnClickListener(view -> {
            int index = holder.getAdapterPosition();
            // Skips a tap whose holder has no position or whose index no longer fits the list.
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                // A full refresh rebinds every cell, which re-adds the add cell when the count
                // falls under selectMax.
                notifyDataSetChanged();
            }
        });
        LocalMedia media = list.get(position);
        // Prefers the compressed file, then the cropped one, and falls back to the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        // Content URIs are parsed into a Uri; plain file paths go to Glide as strings.
        Glide.with(holder.itemView.getContext())
                .load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.color.bg_common)
                .into(holder.mImg);
        holder.mImg.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Reports the holder's current position, read at tap time, not the position from
                // bind.
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
