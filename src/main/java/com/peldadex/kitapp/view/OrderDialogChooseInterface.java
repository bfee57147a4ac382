package com.peldadex.kitapp.view;

/**
 * Callback of DialogUtils.showOrderDialog: the chosen sort order, 1 to 4.
 */
public interface OrderDialogChooseInterface {
    public void onOrderChoose(int what);
}
