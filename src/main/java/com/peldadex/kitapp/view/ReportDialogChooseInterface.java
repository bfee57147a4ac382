package com.peldadex.kitapp.view;

/**
 * Callback of DialogUtils.showReprotDialog: 0 means report.
 */
public interface ReportDialogChooseInterface {
    public void onReportChoose(int what);
}
