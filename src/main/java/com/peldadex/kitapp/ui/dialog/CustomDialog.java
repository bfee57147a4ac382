/*
 * Builds a no-title dialog either from a view the caller supplies or from a generated vertical
 * layout of centered texts and up to two buttons. The Builder setters only record values and
 * return the builder for chaining. create() assembles the dialog, stretches the window to full
 * width, insets it by the side margin and places it by gravity. Each generated button calls the
 * shared listener with its DialogInterface constant and then dismisses the dialog.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog built by its Builder: either a custom content view, or a content text (with an optional
 * second text) above one or two buttons. The right button reports BUTTON_POSITIVE, the left one
 * BUTTON_NEGATIVE; both dismiss the dialog after the listener runs.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * When contentView is set, every text and button setting is ignored, because create() then
     * never calls standardView.
     */
    public static class Builder {
        private final Context context;
        private String leftText;
        private String rightText;
        private DialogInterface.OnClickListener listener;
        private boolean canceledOnTouchOutside = true;
        private String content;
        /**
         * Defaults are 16sp content, 14sp sub content, 12sp content2 title, a 30dp side margin and
         * centered placement.
         */
        private int contentSize = 16;
        private String subContent;
        private int subContentSize = 14;
        private String content2Number;
        private String content2Title;
        /**
         * 0 means no color resource was given, and standardView then uses dark gray.
         */
        private int content2Color;
        private int content2Size = 12;
        private int margin = 30;
        private int gravity = Gravity.CENTER;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftButtonText(String text) {
            leftText = text;
            return this;
        }

        public Builder setRightButtonText(String text) {
            rightText = text;
            return this;
        }

        public Builder setButtonListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentSize(int sp) {
            contentSize = sp;
            return this;
        }

        public Builder setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        public Builder setSubContentSize(int sp) {
            subContentSize = sp;
            return this;
        }

        /**
         * Sets the content2 text. The other overload sets only its style, and the block appears
         * only when the number given here is non-null.
         */
        public Builder setContent2(String number, String subTitle) {
            content2Number = number;
            content2Title = subTitle;
            return this;
        }

        public Builder setContent2(int colorRes, int sizeSp) {
            content2Color = colorRes;
            content2Size = sizeSp;
            return this;
        }

        public Builder setMargin(int dp) {
            margin = dp;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Window features must be requested before content is set, which is why this call
            // precedes setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView != null ? contentView : standardView(dialog));
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // A transparent window background means only the content's own background shows, so
            // the decor padding below reads as an outer margin.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // Converts dp to pixels. For example, 30dp at density 2.0 gives 60px on each side.
            int side = (int) (margin * context.getResources().getDisplayMetrics().density);
            // The width stays MATCH_PARENT below, so this left and right padding is what insets
            // the dialog from the screen edges.
            window.getDecorView().setPadding(side, 0, side, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            return dialog;
        }

        private View standardView(CustomDialog dialog) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // Inner padding is a fixed 16dp on all four sides.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            // The block depends only on the number. A null or empty title is then skipped by
            // addText.
            if (content2Number != null) {
                // The number is always drawn at 24sp in black, regardless of setContent2's size.
                addText(root, content2Number, 24, Color.BLACK);
                addText(root, content2Title, content2Size,
                        content2Color == 0 ? Color.DKGRAY : context.getResources().getColor(content2Color));
            }
            addText(root, content, contentSize, Color.BLACK);
            addText(root, subContent, subContentSize, Color.DKGRAY);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.CENTER);
            // The left button is added first, so it sits on the left and reports BUTTON_NEGATIVE.
            // If both texts are empty, the row is still added but holds no buttons.
            addButton(buttons, dialog, leftText, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, rightText, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            return root;
        }

        private void addText(LinearLayout root, String text, int sp, int color) {
            // A null or empty text adds no view, so fields that were never set leave no blank
            // line.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            root.addView(tv);
        }

        private void addButton(LinearLayout buttons, final CustomDialog dialog, String text, final int which) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the button still dismisses the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Dismissal comes after the listener, so the listener runs while the dialog is
                    // still showing.
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 splits the row evenly: one button takes the full width, and
            // two take half each.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
