/*
 * Callback that hands its implementer a single integer choice through onUnSaveChoose.
 */
package com.peldadex.kitapp.view;

public interface UnSaveDialogChooseInterface {
    void onUnSaveChoose(int typeChoose);
}
