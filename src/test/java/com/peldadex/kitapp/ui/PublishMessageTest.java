/*
 * Opens the main screen and moves its pager to page 3 without animation, then waits for that
 * page's menu list to exist. It taps the 发布视频 row and waits for a shown dialog holding the
 * server's message text.
 */
package com.peldadex.kitapp.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandIn.class)
public class PublishMessageTest {

    /**
     * J42: the 发布视频 entry of the 我的 tab shows the server's publish message.
     */
    @Test
    public void publishEntryShowsServerMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.home_cypager)).setCurrentItem(3, false);
        StandIn.idleUntil(() -> main.findViewById(R.id.recyclerView_L) != null);
        RecyclerView menu = main.findViewById(R.id.recyclerView_L);
        menu.layout(0, 0, 480, 1600);
        // find returns the TextView itself; its grandparent is the row view that takes the tap.
        Screen.tap((View) Screen.find(menu, "发布视频").getParent().getParent());
        StandIn.idleUntil(() -> Screen.inDialog("发布视频请在电脑上登录官网，上传后经审核即可在视频页展示") != null);
    }
}
