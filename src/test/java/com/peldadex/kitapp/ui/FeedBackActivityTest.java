/*
 * Checks that feedback typed by user 2 into FeedBackActivity updates the character counter, is
 * sent by tapping rv_edit, closes the screen and ends up first in the Me section's feedbacks on
 * the StandIn server, stored with the user's member id.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandIn.class)
public class FeedBackActivityTest {

    /**
     * J41: a feedback typed and sent is stored for the user, and the screen closes.
     */
    @Test
    public void feedbackIsStored() {
        AppLoginControl.saveHsToken(StandIn.server().login("2").get("hs_token").getAsString());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        // The counter shows the typed length over a 200 limit: the text is 8 characters long,
        // hence 8/200.
        assertEquals("8/200", ((TextView) activity.findViewById(R.id.tv_words)).getText().toString());
        Screen.tap(activity.findViewById(R.id.rv_edit));
        StandIn.idleUntil(activity::isFinishing);

        JsonObject stored = StandIn.server().section("Me").getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", stored.get("content").getAsString());
        assertEquals(2, stored.get("mem_id").getAsInt());
    }
}
