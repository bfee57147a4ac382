// Stand-in for rorbin's VerticalTabLayout TabView (one tab: a title with an optional icon).
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a VerticalTabLayout: its title, in the selected or normal colour, with the
 * selected or normal icon beside it. A selected tab is also View-selected, so a selector
 * background shows it.
 */
public class TabView extends TextView {

    private ITabView.TabIcon icon = new ITabView.TabIcon.Builder().build();
    private ITabView.TabTitle title = new ITabView.TabTitle.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public TabView setIcon(ITabView.TabIcon icon) {
        if (icon != null) {
            this.icon = icon;
        }
        refresh();
        return this;
    }

    public TabView setTitle(ITabView.TabTitle title) {
        if (title != null) {
            this.title = title;
        }
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        setText(title.content);
        setTextColor(checked ? title.selectedColor : title.normalColor);
        int res = checked ? icon.selectedIcon : icon.normalIcon;
        Drawable drawable = res != 0 ? getResources().getDrawable(res) : null;
        if (drawable != null) {
            int width = icon.iconWidth > 0 ? icon.iconWidth : Math.max(0, drawable.getIntrinsicWidth());
            int height = icon.iconHeight > 0 ? icon.iconHeight : Math.max(0, drawable.getIntrinsicHeight());
            drawable.setBounds(0, 0, width, height);
        }
        int gravity = Gravity.getAbsoluteGravity(icon.iconGravity, getLayoutDirection());
        setCompoundDrawables(gravity == Gravity.LEFT ? drawable : null, gravity == Gravity.TOP ? drawable : null,
                gravity == Gravity.RIGHT ? drawable : null, gravity == Gravity.BOTTOM ? drawable : null);
        setCompoundDrawablePadding(icon.iconMargin);
    }
}
