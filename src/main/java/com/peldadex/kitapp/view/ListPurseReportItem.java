/*
 * A wallet record row that inflates list_purse_report_item into itself and binds three text views.
 * It shows a PurseRecordBean's title, creation time and getDou value in them, and keeps the bean
 * readable through getPurseBean.
 */
package com.peldadex.kitapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.PurseListBean;
import com.peldadex.kitapp.listener.IPurseLayout;
import com.liang530.log.L;

/**
 * One wallet record row: what it was and when on the left, the amount on the right.
 */
public class ListPurseReportItem extends RelativeLayout implements IPurseLayout {
    private static final String TAG = ListPurseReportItem.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * The last record passed to setPurseBean. It is null until then, or when null is passed.
     */
    PurseListBean.PurseRecordBean purseBean;

    /**
     * Only the one- and two-argument constructors exist, and both inflate and bind.
     */
    public ListPurseReportItem(Context context) {
        super(context);
        initUI();
    }

    public ListPurseReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    private void initUI() {
        // Inflated into this view before binding, because bind looks up the text views among its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.list_purse_report_item, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void setPurseBean(PurseListBean.PurseRecordBean purseBean) {
        this.purseBean = purseBean;
        // On null the three fields keep whatever text they showed before.
        if (purseBean == null)
            return;
        tvTitle.setText(purseBean.getTitle());
        tvTime.setText(purseBean.getCreate_time());
        tvMoney.setText(purseBean.getDou());
    }

    @Override
    public PurseListBean.PurseRecordBean getPurseBean() {
        // Never null: with no bean set, a fresh empty one is returned without being stored.
        PurseListBean.PurseRecordBean purseBean = this.purseBean;
        if (purseBean == null) {
            L.d(TAG, "error purseBean is null!");
            purseBean = new PurseListBean.PurseRecordBean();
        }
        return purseBean;
    }
}
