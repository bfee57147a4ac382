package com.peldadex.kitapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.listener.IStorageLayout;
import com.peldadex.kitapp.ui.UserDetailActivity;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.utils.GlideDisplay;

/**
 * One row of the user's contribution records, shown as the item it was sent for. tab 0 is an
 * addition (资料补充), 1 an error report (手办纠错); a tap opens the record in UserDetailActivity.
 */
public class ListStorageReportItem extends RelativeLayout implements IStorageLayout {
    private static final String TAG = ListStorageReportItem.class.getSimpleName();

    @BindView(R.id.ll_storage)
    LinearLayout llStorage;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;

    StorageBean storageBean;
    Context context;
    int tab;

    public ListStorageReportItem(Context context, int tab) {
        super(context);
        this.context = context;
        this.tab = tab;
        LayoutInflater.from(getContext()).inflate(R.layout.include_list_storage, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void setStorageBean(StorageBean storageBean) {
        this.storageBean = storageBean;
        if (storageBean == null)
            return;

        try {
            GlideDisplay.display(ivIcon, storageBean.getIcon());
        } catch (Exception e) {
        }
        tvTitle.setText(storageBean.getTitle());
        tvFactory.setText(storageBean.getFname());
        tvPrice.setText("发售价格:" + storageBean.getPrice());
        tvDate.setText("发售日期:" + storageBean.getSale_date());
    }

    @Override
    public StorageBean getStorageBean() {
        StorageBean storageBean = this.storageBean;
        if (storageBean == null) {
            L.d(TAG, "error StorageBean is null!");
            storageBean = new StorageBean();
        }
        return storageBean;
    }

    @OnClick(R.id.ll_storage)
    public void onClick(View v) {
        if (BaseApplication.isFastClick()) {
            return;
        }
        // The record's own id; tab picks the addition or the error detail.
        UserDetailActivity.start(context, getStorageBean().getId(), tab);
    }
}
