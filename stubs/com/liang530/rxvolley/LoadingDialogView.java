/*
 * Stand-in for com.liang530.rxvolley.LoadingDialogView (the liang530 base library, not served by
 * any registry): a dialog showing a spinning progress bar while a request runs.
 */
package com.liang530.rxvolley;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class LoadingDialogView extends Dialog {

    public LoadingDialogView(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
    }
}
