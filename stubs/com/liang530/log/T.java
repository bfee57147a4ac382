/*
 * Stand-in for com.liang530.log.T (the liang530 base library, not served by any registry): toasts.
 */
package com.liang530.log;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
