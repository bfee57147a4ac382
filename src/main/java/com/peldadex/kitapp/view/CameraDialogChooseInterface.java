/*
 * Single-method callback that passes an int choice, what, to its implementer.
 */
package com.peldadex.kitapp.view;

public interface CameraDialogChooseInterface {
    public void onCameraChoose(int what);
}
