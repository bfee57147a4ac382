package com.peldadex.kitapp.view;

import android.content.Context;
import android.view.View;

import com.peldadex.kitapp.ui.UserDetailActivity;
import com.liang530.application.BaseApplication;

/**
 * One row of the user's contribution records, shown as the item it was sent for. tab 0 is an
 * addition (资料补充), 1 an error report (手办纠错); a tap opens the record in UserDetailActivity.
 */
public class ListStorageReportItem extends ListStorageItem {
    int tab;

    public ListStorageReportItem(Context context, int tab) {
        super(context);
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        if (BaseApplication.isFastClick()) {
            return;
        }
        // The record's own id; tab picks the addition or the error detail.
        UserDetailActivity.start(context, getStorageBean().getId(), tab);
    }
}
