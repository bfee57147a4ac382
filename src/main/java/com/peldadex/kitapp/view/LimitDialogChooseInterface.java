package com.peldadex.kitapp.view;

/**
 * Callback of DialogUtils.showLimitDialog: 1 limited, 0 not limited.
 */
public interface LimitDialogChooseInterface {
    public void onLimitChoose(int what);
}
