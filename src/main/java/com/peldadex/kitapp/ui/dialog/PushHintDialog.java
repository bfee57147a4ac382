/*
 * Shows a modal push-notification prompt built from the push-hint layout, with confirm and an
 * optional cancel, and passes the choice to a caller's listener. showDialog first closes any
 * dialog this instance holds, then stores the new listener, builds the dialog and wires both
 * buttons. Each button calls back through the stored listener and then calls dismiss, which nulls
 * that listener.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.liang530.utils.BaseAppUtil;

/**
 * 推送提示对话框
 */
public class PushHintDialog {

    /**
     * The latest dialog this instance built. It is not cleared on dismiss.
     */
    private Dialog downHintDialog;
    /**
     * Cleared by dismiss, so taps after the first do not reach the caller.
     */
    private ConfirmDialogListener mlistener;

    /**
     * 显示提示对话框
     */
    public void showDialog(Context context, boolean canCancel, String content,
                           ConfirmDialogListener listener) {
        // Prevents two prompts from one instance being open at once and drops the old listener.
        dismiss();
        mlistener = listener;

        View parentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_push_hint, null);

        downHintDialog = new Dialog(context, R.style.dialog_bg_style);
        downHintDialog.setContentView(parentView);
        downHintDialog.setCanceledOnTouchOutside(false);
        Window window = downHintDialog.getWindow();
        LayoutParams params = window.getAttributes();
        // The width leaves a 16dp margin on each side. For example, a 1080px screen at 48px per
        // 16dp gives 984px.
        params.width = BaseAppUtil.getDeviceWidth(context) - 2
                * BaseAppUtil.dip2px(context, 16);

        TextView confirmBtn = (TextView) parentView
                .findViewById(R.id.confirm_tv);
        TextView cancelBtn = (TextView) parentView
                .findViewById(R.id.cancel_tv);
        TextView contentText = (TextView) parentView
                .findViewById(R.id.content_text);

        // A null content leaves the layout's default text.
        if (content != null) {
            contentText.setText(content);
        }
        // When canCancel is false, confirm is the only button. The back key still closes the
        // dialog without any callback.
        if (canCancel) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callback runs before dismiss, since dismiss clears mlistener.
                if (mlistener != null) {
                    mlistener.ok();
                }
                dismiss();
            }
        });

        // 设置取消按钮监听器
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mlistener != null) {
                    mlistener.cancel();
                }
                dismiss();
            }
        });

        downHintDialog.show();
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (downHintDialog != null) {
            downHintDialog.dismiss();
            mlistener = null;
        }
    }


    /**
     * 提示框回调接口
     */
    public interface ConfirmDialogListener {
        /**
         * Invoked on confirm before the dialog closes.
         */
        void ok();

        /**
         * Invoked on cancel, which is reachable only with canCancel true.
         */
        void cancel();
    }

}
