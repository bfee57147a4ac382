/*
 * Stand-in for com.game.sdk.so.SdkNative (the game SDK's native part, not served by any registry):
 * reads the SDK settings from the app's asset sdk_config.properties and describes the device.
 */
package com.game.sdk.so;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

public class SdkNative {

    /**
     * Sets SdkConstant.deviceBean: the Android id (or, without one, an id made once and kept), the
     * model and system version, and a user agent.
     */
    public static void soInit(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences preferences = context.getSharedPreferences("SdkNative", Context.MODE_PRIVATE);
            deviceId = preferences.getString("device_id", UUID.randomUUID().toString().replace("-", ""));
            preferences.edit().putString("device_id", deviceId).apply();
        }
        String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        String userUa = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        SdkConstant.deviceBean = new SdkConstant.DeviceBean(deviceId, deviceInfo, userUa);
    }

    /**
     * Loads the keys HS_APPID, HS_CLIENTID, HS_CLIENTKEY, HS_AGENT and HS_APPKEY of
     * sdk_config.properties into SdkConstant. False when the file can't be read.
     */
    public static boolean initLocalConfig(Context context, int type) {
        Properties config = new Properties();
        try (InputStream in = context.getAssets().open("sdk_config.properties")) {
            config.load(in);
        } catch (IOException e) {
            return false;
        }
        SdkConstant.HS_APPID = config.getProperty("HS_APPID", "");
        SdkConstant.HS_CLIENTID = config.getProperty("HS_CLIENTID", "");
        SdkConstant.HS_CLIENTKEY = config.getProperty("HS_CLIENTKEY", "");
        SdkConstant.HS_AGENT = config.getProperty("HS_AGENT", "");
        SdkConstant.HS_APPKEY = config.getProperty("HS_APPKEY", "");
        return true;
    }
}
