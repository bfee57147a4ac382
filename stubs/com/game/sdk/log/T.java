/*
 * Stand-in for com.game.sdk.log.T (the game SDK, not served by any registry): toasts.
 */
package com.game.sdk.log;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
