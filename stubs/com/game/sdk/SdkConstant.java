/*
 * Stand-in for com.game.sdk.SdkConstant (the game SDK, not served by any registry): the SDK's
 * settings, filled by SdkNative.initLocalConfig, and the device, filled by SdkNative.soInit.
 */
package com.game.sdk;

public class SdkConstant {
    public static String HS_APPID = "";
    public static String HS_CLIENTID = "";
    public static String HS_CLIENTKEY = "";
    public static String HS_AGENT = "";
    public static String HS_APPKEY = "";
    public static String BASE_URL = "";
    /**
     * Null until SdkNative.soInit runs.
     */
    public static DeviceBean deviceBean;

    public static class DeviceBean {
        private final String device_id;
        private final String deviceinfo;
        private final String userua;

        public DeviceBean(String device_id, String deviceinfo, String userua) {
            this.device_id = device_id;
            this.deviceinfo = deviceinfo;
            this.userua = userua;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getDeviceinfo() {
            return deviceinfo;
        }

        public String getUserua() {
            return userua;
        }
    }
}
