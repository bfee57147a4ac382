package com.peldadex.kitapp.view;

import android.content.Context;

/**
 * A line between list rows, in the list's orientation (1: vertical): the RecyclerView library's
 * own divider under this package's name.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
