package com.peldadex.kitapp.view;

/**
 * Callback of DialogUtils.showSexDialog: 0 man, 1 woman, 2 secret.
 */
public interface SexDialogChooseInterface {
    public void onSexChoose(int what);
}
