package com.peldadex.kitapp.view;

/**
 * Callback of DialogUtils.showDownPicDialog: 0 means save the picture.
 */
public interface DownPicDialogChooseInterface {
    public void onDownPicChoose(int what);
}
