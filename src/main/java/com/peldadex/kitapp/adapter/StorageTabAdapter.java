/*
 * Shows the titles of one of four tab levels as a list, with every row inflated from
 * adapter_storagetab. The constructor that is called picks the level: each one stores its list in
 * one of datas1 to datas4 and sets step. onBindViewHolder and getItemCount then read only the list
 * that matches step. A tap on a title goes to the ClickInterface set through setOnclick, together
 * with the row's position.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageTabBean;

import java.util.List;

public class StorageTabAdapter extends RecyclerView.Adapter<StorageTabAdapter.ViewHolder> {
    private List<StorageTabBean.FirstTabBean> datas1;
    private List<StorageTabBean.SecondTabBean> datas2;
    private List<StorageTabBean.ThirdTabBean> datas3;
    private List<StorageTabBean.FourTabBean> datas4;
    private Context mContext;
    private Activity mActivity;
    /**
     * Ranges from 1 to 4 and selects the live list; any value other than 2, 3 or 4 falls back to
     * datas1.
     */
    int step = 1;

    /**
     * Level-1 constructor: step keeps its default of 1, and the id argument is not stored.
     */
    public StorageTabAdapter(List<StorageTabBean.FirstTabBean> list, Context context, Activity activity, int id) {
        super();
        this.datas1 = list;
        this.mContext = context;
        this.mActivity = activity;

    }

    /**
     * The List parameters erase to the same type, so these constructors can be told apart only by
     * their number of int parameters, from one up to four; none of these ints is stored.
     */
    public StorageTabAdapter(List<StorageTabBean.SecondTabBean> list, Context context, Activity activity, int position, int id) {
        super();
        step = 2;
        this.datas2 = list;
        this.mContext = context;
        this.mActivity = activity;
    }

    public StorageTabAdapter(List<StorageTabBean.ThirdTabBean> list, Context context, Activity activity, int id, int position, int its) {
        super();
        step = 3;
        this.datas3 = list;
        this.mContext = context;
        this.mActivity = activity;
    }

    public StorageTabAdapter(List<StorageTabBean.FourTabBean> list, Context context, Activity activity, int id, int position, int its, int itss) {
        super();
        step = 4;
        this.datas4 = list;
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public StorageTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_storagetab, parent, false);
        return new StorageTabAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StorageTabAdapter.ViewHolder holder, final int position) {
        // Example: with the level-3 constructor, step is 3 and row 5 shows
        // datas3.get(5).getT_name(); datas1, datas2 and datas4 stay null and are never read.
        if (step == 2) {
            holder.tvTitle.setText(datas2.get(position).getS_name());
        } else if (step == 3) {
            holder.tvTitle.setText(datas3.get(position).getT_name());
        } else if (step == 4) {
            holder.tvTitle.setText(datas4.get(position).getFo_name());
        } else {
            holder.tvTitle.setText(datas1.get(position).getF_name());
        }
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so setOnclick can be called after
                // the rows are bound; position is the value captured at bind time.
                if (clickInterface != null) {
                    clickInterface.onItemClick(v, position);
                }
            }
        });
    }

    private ClickInterface clickInterface;

    public void setOnclick(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        // Must branch exactly like onBindViewHolder, so the row count matches the list that the
        // rows read from.
        if (step == 2) {
            return datas2.size();
        } else if (step == 3) {
            return datas3.size();
        } else if (step == 4) {
            return datas4.size();
        } else {
            return datas1.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickInterface {
        /**
         * position is that of the clicked row.
         */
        void onItemClick(View view, int position);
    }
}
