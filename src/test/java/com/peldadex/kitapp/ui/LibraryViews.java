package com.peldadex.kitapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.bean.StorageBean;
import com.liang530.application.BaseApplication;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * What the library tests read off the screen and how they tap it.
 */
public class LibraryViews {

    /**
     * The first view of type under root that is on screen and matches.
     */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> matches) {
        if (type.isInstance(root) && onScreen(root) && matches.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Shown, and in fragments (a pager's pages) that are all the ones shown: Robolectric draws no
     * frame, so a pager's smooth scroll never moves its pages.
     */
    private static boolean onScreen(View view) {
        for (View inner = view; ; ) {
            Fragment fragment;
            try {
                fragment = FragmentManager.findFragment(inner);
            } catch (IllegalStateException notInAFragment) {
                return view.isShown();
            }
            if (!fragment.getUserVisibleHint() || !(fragment.getView().getParent() instanceof View)) {
                return fragment.getUserVisibleHint() && view.isShown();
            }
            inner = (View) fragment.getView().getParent();
        }
    }

    public static TextView text(View root, String text) {
        return find(root, TextView.class, view -> text.equals(view.getText().toString()));
    }

    /**
     * Taps view, or the nearest of its parents that takes taps, past the fast-tap guard, and lets
     * the screen lay out.
     */
    public static void click(View view) {
        // The guard keeps its last tap across tests while the clock restarts: a tap now, then the
        // pause.
        BaseApplication.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Scrolls the shown item list under root to its end (after a layout), which asks for the next
     * page.
     */
    public static void scrollToEnd(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        find(root, RecyclerView.class, view -> view.getAdapter() == items(root)).scrollBy(0, 100000);
    }

    /**
     * The shown item list under root (its adapter pages StorageBeans).
     */
    @SuppressWarnings("unchecked")
    public static IDataAdapter<List<StorageBean>> items(View root) {
        RecyclerView list = find(root, RecyclerView.class, view -> view.getAdapter() instanceof IDataAdapter);
        return list == null ? null : (IDataAdapter<List<StorageBean>>) list.getAdapter();
    }

    public static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        IDataAdapter<List<StorageBean>> items = items(root);
        if (items != null) {
            for (StorageBean item : items.getData()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }
}
