/*
 * Callback that delivers a chosen tab index together with pid, uid and a title string.
 */
package com.peldadex.kitapp.view;

public interface StorageTabChooseInterface {
    void onTabChoose(int tabChoose, int pid, int uid, String title);
}
