/*
 * Robolectric tests under StandIn that send real requests through NetRequestRas and AppApi to the
 * test server, then run the main looper until the replies arrive. They check three things: startup
 * saves the server time in milliseconds, error replies reach onJsonSuccess and only code 403 logs
 * the user out, and safe mode signs a request that has no parameters. Handlers set with
 * StandIn.server().on last until the runner resets the server before the next test.
 */
package com.peldadex.kitapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.bean.SystemTimeBean;
import com.peldadex.kitapp.util.AppLoginControl;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.control.LoginControl;
import com.liang530.security.HttpEncrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.Server;

@RunWith(StandIn.class)
public class NetRequestRasTest {

    @Test
    public void startupSavesServerTimeInMilliseconds() {
        // The application's own start (HsApplication) runs the same steps on its thread: it ends first.
        StandIn.idleUntil(() -> BaseApplication.getInstance().getSharedPreferences("LoginControl", 0).contains("timestamp"));
        // A marker that the startup reply will replace, so the wait below can tell the new save
        // from the earlier one.
        AppLoginControl.saveTimestamp("1");
        long before = System.currentTimeMillis();

        AppApi.initAgentAndAppid(RuntimeEnvironment.getApplication());
        StandIn.idleUntil(() -> !AppLoginControl.getTimestamp().equals("1"));

        long saved = Long.parseLong(AppLoginControl.getTimestamp());
        // The saved time is whole seconds times 1000, so its last three digits are zero.
        assertEquals(0, saved % 1000);
        // A whole-second time can fall up to 999 ms before the moment the request was sent. With
        // before at 5500, a saved 5000 passes because it is above 4500.
        assertTrue(saved > before - 1000 && saved <= System.currentTimeMillis());
        // initAgentAndAppid also leaves these static values in AppApi.
        assertEquals("1", AppApi.appid);
        assertEquals("default", AppApi.agent);
    }

    @Test
    public void errorReplyReachesOnJsonSuccessAndOnly403LogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // A saved token makes the user count as logged in before the requests.
        AppLoginControl.saveHsToken("token");
        // Answers with the code and message that the request carries encoded in dbd_data.
        StandIn.server().on("StartUp/readTime", call -> {
            throw new Server.Failure(call.getInt("code", 0), call.get("msg"));
        });
        // The server's failure code and message come back as "code message" through onJsonSuccess.
        assertEquals("400 参数错误", request(400, "参数错误"));
        // The fields went out encrypted, and their values are not in the log.
        assertTrue(ShadowLog.getLogsForTag("Encode").stream().noneMatch(log -> log.msg.contains("参数错误")));
        // A 400 keeps the login and starts no activity.
        assertTrue(AppLoginControl.isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());

        assertEquals("403 登录已过期", request(403, "登录已过期"));
        // A 403 clears the login.
        assertFalse(AppLoginControl.isLogin());
        Intent login = shadowOf(app).getNextStartedActivity();
        // It also starts the login activity that BaseApplication names.
        assertEquals(BaseApplication.getInstance().getLoginClass().getName(), login.getComponent().getClassName());
    }

    @Test
    public void safeModeSignsARequestThatHasNoParams() {
        // Filled by the handler on the server's thread; the test thread polls it through
        // idleUntil.
        String[] sign = new String[1];
        StandIn.server().on("Video/banner_click_log", call -> {
            sign[0] = String.valueOf(call.get("sign"));
            return new JsonObject();
        });
        // Safe mode is static state. The finally block turns it off even if the wait times out, so
        // it does not carry into later tests.
        NetRequestRas.setSafeRequest(true);
        try {
            // No setParams call here, so the request carries no parameters.
            NetRequestRas.request().get(AppApi.BANNER_CLICK, new HttpJsonCallBackRasDialog<JsonObject>() {
                @Override
                public void onDataSuccess(JsonObject data) {
                }
            });
            StandIn.idleUntil(() -> sign[0] != null);
        } finally {
            NetRequestRas.setSafeRequest(false);
        }
        // The expected sign is the one HttpEncrypt computes for null parameters and the stored
        // user password.
        assertEquals(HttpEncrypt.getAppSign(null, LoginControl.getUserPassword()), sign[0]);
    }

    /**
     * Sends code and msg encoded to the server-time endpoint and returns the code and message that
     * reach onJsonSuccess.
     */
    private static String request(int code, String msg) {
        // The base parameters from AppApi; dbd_data is added to them below.
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("code", code);
        encode.put("msg", msg);
        // dbd_data carries the encoded code and msg, which the handler reads back as call fields.
        params.put("dbd_data", encode.getEncode());
        final String[] reply = new String[1];
        NetRequestRas.request().setParams(params)
                .get(AppApi.GET_SERVER_TIME, new HttpJsonCallBackRasDialog<SystemTimeBean>() {
                    @Override
                    public void onJsonSuccess(int code, String message, String resultJsonStr) {
                        // Only onJsonSuccess is overridden, so the reply is recorded as the code,
                        // a space and the message.
                        reply[0] = code + " " + message;
                    }
                });
        // Waits up to ten seconds while the main looper delivers the reply.
        StandIn.idleUntil(() -> reply[0] != null);
        return reply[0];
    }
}
