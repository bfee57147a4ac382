// Stand-in for bigkoo's Android-PickerView OnTimeSelectListener (the picked date on confirm).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called when the user confirms; v is null, as the picker is shown with no anchor view. */
    void onTimeSelect(Date date, View v);
}
