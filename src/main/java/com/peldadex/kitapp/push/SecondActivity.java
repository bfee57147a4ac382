/*
 * Receives the opening of a system push notification through the Alibaba push SDK and relays it to
 * LoadActivity. The SDK calls onSysNoticeOpened, which reads the type and value extras and starts
 * LoadActivity with them plus the title.
 */
package com.peldadex.kitapp.push;

import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.peldadex.kitapp.ui.LoadActivity;

import java.util.Map;

public class SecondActivity extends AndroidPopupActivity {
    /**
     * 通知打开通知
     * @param title  通知标题
     * @param summary 摘要
     * @param extraMap 通知附带扩展
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.d("SecondActivity", "Receive XiaoMi notification, title: " + title + ", content: "
                + summary + ", extraMap: " + extraMap);
        // A missing type entry becomes the string null, so parseInt throws; type must be an
        // integer string.
        int msgType = Integer.parseInt(""+extraMap.get("type"));
        Log.d("PopupPushActivity", "OnPushSysNoticeOpened, msgType: " + msgType);
        String msgValue = ""+extraMap.get("value");
        Intent intent = new Intent(this, LoadActivity.class);
        intent.putExtra("msgType",msgType);
        intent.putExtra("title",title);
        intent.putExtra("msgValue",msgValue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
