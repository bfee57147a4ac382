// Stand-in for Aliyun push's AndroidPopupActivity (the screen a tapped push notification opens).
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Opened by a tapped notification: hands its title (extra "title"), summary (extra "summary")
 * and every other extra, as text, to onSysNoticeOpened, then closes.
 */
public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Map<String, String> extraMap = new HashMap<>();
        String title = null;
        String summary = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if ("title".equals(key)) {
                    title = String.valueOf(value);
                } else if ("summary".equals(key)) {
                    summary = String.valueOf(value);
                } else {
                    extraMap.put(key, String.valueOf(value));
                }
            }
        }
        onSysNoticeOpened(title, summary, extraMap);
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
