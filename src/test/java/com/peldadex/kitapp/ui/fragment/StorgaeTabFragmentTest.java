package com.peldadex.kitapp.ui.fragment;

import static com.peldadex.kitapp.ui.LibraryViews.click;
import static com.peldadex.kitapp.ui.LibraryViews.find;
import static com.peldadex.kitapp.ui.LibraryViews.items;
import static com.peldadex.kitapp.ui.LibraryViews.scrollToEnd;
import static com.peldadex.kitapp.ui.LibraryViews.text;
import static com.peldadex.kitapp.ui.LibraryViews.titles;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(StandIn.class)
public class StorgaeTabFragmentTest {

    @Test
    public void categoryListPagesSortsAndFiltersByMonth() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        StandIn.idleUntil(() -> ((HsApplication) HsApplication.getInstance()).getStorageTab() != null);
        click(text(screen, "资料库"));
        StandIn.idleUntil(() -> titles(screen).size() == 10);
        // 手办 / 比例手办 holds 22 items: the next pages come on scrolling to the list's end.
        for (int shown : new int[]{20, 22}) {
            scrollToEnd(screen);
            StandIn.idleUntil(() -> titles(screen).size() == shown);
        }
        assertEquals(dates(screen), sorted(dates(screen), false));

        click(screen.findViewById(R.id.ll_order));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "价格从低到高"));
        assertEquals("价格从低到高", ((TextView) screen.findViewById(R.id.tv_order)).getText().toString());
        StandIn.idleUntil(() -> titles(screen).size() == 10);
        List<Integer> prices = new ArrayList<>();
        for (StorageBean item : items(screen).getData()) {
            prices.add(Integer.parseInt(item.getPrice().replace("日元", "")));
        }
        assertEquals(sorted(prices, true), prices);

        click(screen.findViewById(R.id.ll_date));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class, year -> year.getMaxValue() == 2030).setValue(2021);
        find(picker, NumberPicker.class, month -> month.getMaxValue() == 12).setValue(6);
        click(text(picker, "确定"));
        StandIn.idleUntil(() -> titles(screen).size() == 3);
        assertEquals("2021-06", ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        for (StorageBean item : items(screen).getData()) {
            assertEquals("2021-06", item.getSale_date());
        }

        click(text(screen, "模型"));
        StandIn.idleUntil(() -> titles(screen).size() == 3 && titles(screen).get(0).startsWith("MG"));
    }

    private static List<String> dates(View screen) {
        List<String> dates = new ArrayList<>();
        for (StorageBean item : items(screen).getData()) {
            dates.add(item.getSale_date());
        }
        return dates;
    }

    private static <T extends Comparable<T>> List<T> sorted(List<T> list, boolean up) {
        List<T> sorted = new ArrayList<>(list);
        sorted.sort(up ? Comparator.naturalOrder() : Comparator.reverseOrder());
        return sorted;
    }
}
