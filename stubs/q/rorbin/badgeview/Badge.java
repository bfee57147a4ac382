// Stand-in for rorbin's badgeview Badge (a count badge on a view; the app shows none).
package q.rorbin.badgeview;

import android.view.View;

/**
 * A count badge on a target view. The app only hands a drag listener to the tab badges it makes.
 */
public interface Badge {

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
