// Stand-in for bigkoo's Android-PickerView TimePickerView (a year, month and day picker dialog).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A dialog at the bottom of the screen: a bar with 取消 (cancel) and 确定 (confirm), over a year
 * column, a month column and, when the builder's type asks for it, a day column (NumberPickers, in
 * that order, each followed by its label) limited to the builder's range. Confirm hands the picked
 * year and month, on the picked day or else the opening date's day (kept within the month), to the
 * OnTimeSelectListener and closes the dialog.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private Dialog dialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        yearPicker.setValue(date.get(Calendar.YEAR));
        updateMonthRange();
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        updateDayRange();
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * This stub always builds a Dialog of NumberPickers. The library draws wheel views and, by
     * default, lays the picker into the activity's decor view, using a dialog only when asked to.
     */
    private Dialog createDialog() {
        Dialog dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button("取消", builder.cancelColor);
        View space = new View(builder.context);
        TextView submit = button("确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(builder.context);
        columns.setGravity(Gravity.CENTER);
        columns.setBackgroundColor(builder.bgColor);
        yearPicker = column(columns, 0);
        monthPicker = column(columns, 1);
        dayPicker = column(columns, 2);
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        yearPicker.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        yearPicker.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange();
                updateDayRange();
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        });
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView.this.dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView.this.dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(pickedDate().getTime(), null);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(builder.context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, builder.context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        return button;
    }

    /** A column, shown only when the builder's type asks for it, with its label after it. */
    private NumberPicker column(LinearLayout columns, int field) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
        }
        TextView label = new TextView(builder.context);
        label.setText(builder.labels[field]);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        int visibility = builder.type[field] ? View.VISIBLE : View.GONE;
        picker.setVisibility(visibility);
        label.setVisibility(visibility);
        columns.addView(picker);
        columns.addView(label);
        return picker;
    }

    /** Months 1 to 12, cut to the range in its first and last year. */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        int min = start != null && year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int max = end != null && year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(max);
    }

    /** Days 1 to the picked month's length. */
    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMinValue(1);
        // Here every month runs from day 1 to its length, even the first and last month of the
        // range; the library cuts those months' days to the range's start and end day.
        dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar pickedDate() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        int day = builder.type[2] ? dayPicker.getValue() : builder.date != null ? builder.date.get(Calendar.DAY_OF_MONTH) : 1;
        picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return picked;
    }
}
