/*
 * Builds and shows a bottom-anchored share sheet: a one-row grid of three text targets above a
 * cancel button. Callers attach their listeners after construction, when the dialog is already on
 * screen. The item listener receives the HashMap of the tapped target, and dismiss closes the
 * dialog.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bottom share sheet that shows itself when created. Its items are HashMaps whose "ItemText" is
 * the target: 微信好友, 朋友圈 or QQ.
 */
public class ShareDialog {
    /**
     * The array order sets the grid order. The item handler compares these labels as text, so
     * renaming one changes where a share is routed.
     */
    private static final String[] TARGETS = {"微信好友", "朋友圈", "QQ"};
    private final Dialog dialog;
    private final GridView gridView;
    private final Button cancelButton;

    public ShareDialog(Context context) {
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (String target : TARGETS) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("ItemText", target);
            items.add(item);
        }
        gridView = new GridView(context);
        // One column per target puts every item in a single row.
        gridView.setNumColumns(TARGETS.length);
        // SimpleAdapter copies each item's "ItemText" into text1 of the built-in one-line layout.
        gridView.setAdapter(new SimpleAdapter(context, items, android.R.layout.simple_list_item_1,
                new String[]{"ItemText"}, new int[]{android.R.id.text1}));
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(gridView);
        root.addView(cancelButton);

        dialog = new Dialog(context);
        // This must precede setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, and height wrapped to the grid and button.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown here, so the constructor must run on the UI thread with a context that can host a
        // dialog.
        dialog.show();
    }

    public void setCancelButtonOnClickListener(View.OnClickListener listener) {
        // The cancel button has no default behavior, so it closes the sheet only if the listener
        // calls dismiss.
        cancelButton.setOnClickListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
