package com.peldadex.kitapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.liang530.log.L;

/**
 * Hears apps being installed, replaced or removed (registered by MainActivity) and logs the
 * package.
 */
public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData().getSchemeSpecificPart();
        L.d("AppInstallReceiver", intent.getAction() + " " + packageName);
    }
}
