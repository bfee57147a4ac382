// Stand-in for the liang530 base library's ConvenientBanner (a banner frame; the app only subclasses it).
package com.liang530.views.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A frame for banner pages. The app only subclasses it (CusConvenientBanner) for its touch
 * handling, so it is a plain layout that shows the children it is given.
 */
public class ConvenientBanner extends RelativeLayout {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
