/*
 * Callback contract that hands its implementer a chosen tab index.
 */
package com.peldadex.kitapp.view;

public interface StorageReportInterface{
    void onTabChoose(int tabChoose);
}
