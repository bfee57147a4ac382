// Stand-in for rorbin's VerticalTabLayout ITabView (a tab's badge, icon and title settings).
package q.rorbin.verticaltablayout.widget;

import q.rorbin.badgeview.Badge;

/**
 * The settings a TabAdapter gives each tab, each made with its Builder.
 */
public interface ITabView {

    /**
     * Only the number, background colour and drag listener are kept here, whereas the library's
     * TabBadge builder also sets badge text, gravity, padding, text size and text colour.
     */
    class TabBadge {
        final int badgeNumber;
        final int backgroundColor;
        final Badge.OnDragStateChangedListener dragStateChangedListener;

        private TabBadge(Builder builder) {
            badgeNumber = builder.badgeNumber;
            backgroundColor = builder.backgroundColor;
            dragStateChangedListener = builder.dragStateChangedListener;
        }

        public static class Builder {
            private int badgeNumber;
            private int backgroundColor;
            private Badge.OnDragStateChangedListener dragStateChangedListener;

            public Builder setBadgeNumber(int badgeNumber) {
                this.badgeNumber = badgeNumber;
                return this;
            }

            public Builder setBackgroundColor(int backgroundColor) {
                this.backgroundColor = backgroundColor;
                return this;
            }

            public Builder setOnDragStateChangedListener(Badge.OnDragStateChangedListener listener) {
                dragStateChangedListener = listener;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }

    class TabIcon {
        /** Drawable resource ids, 0 for none. */
        final int selectedIcon;
        final int normalIcon;
        /** Gravity.START, TOP, END or BOTTOM: the side of the title the icon sits on. */
        final int iconGravity;
        final int iconMargin;
        /** Size in px; -1 keeps the drawable's own size. */
        final int iconWidth;
        final int iconHeight;

        private TabIcon(Builder builder) {
            selectedIcon = builder.selectedIcon;
            normalIcon = builder.normalIcon;
            iconGravity = builder.iconGravity;
            iconMargin = builder.iconMargin;
            iconWidth = builder.iconWidth;
            iconHeight = builder.iconHeight;
        }

        public static class Builder {
            private int selectedIcon;
            private int normalIcon;
            private int iconGravity = android.view.Gravity.START;
            private int iconMargin;
            private int iconWidth = -1;
            private int iconHeight = -1;

            public Builder setIcon(int selectedIcon, int normalIcon) {
                this.selectedIcon = selectedIcon;
                this.normalIcon = normalIcon;
                return this;
            }

            public Builder setIconGravity(int iconGravity) {
                this.iconGravity = iconGravity;
                return this;
            }

            public Builder setIconMargin(int iconMargin) {
                this.iconMargin = iconMargin;
                return this;
            }

            public Builder setIconSize(int width, int height) {
                iconWidth = width;
                iconHeight = height;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    /**
     * Only the content and two colours are kept here, whereas the library's TabTitle builder also
     * takes a text size.
     */
    class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;

        private TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFF000000;
            private int normalColor = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
