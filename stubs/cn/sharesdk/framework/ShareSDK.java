// Stand-in for Mob's ShareSDK entry point (share and sign-in platforms; none is on this machine).
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Hands out the share platforms by name. No platform's client (WeChat, QQ) exists here, so every
 * share ends in the platform listener's onError.
 */
public class ShareSDK {

    /** Nothing to set up, as no platform can be reached here. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
