/*
 * Builds and shows a standalone dialog that reports a gift code the user has obtained. It fills
 * the title, hint, code label, code text and usage line from the arguments, copies the code to the
 * clipboard on request and closes on the close button. Nothing is kept between calls, so each call
 * makes a separate dialog. Whether a usage method is given decides between the "claimed" wording
 * and the 淘号 wording.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

public class GiftApplyDialogUtil {
    public static void showApplyDialog(final Context context, String title, String codeContent, String way) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_code, null);
        // Content width is the screen width less 30dp in total, and height wraps its content.
        // These params take effect when the view is set as the dialog's content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView dialogTitle = contentView.findViewById(R.id.tv_title);
        TextView copyTv = contentView.findViewById(R.id.tv_copy);
        TextView hint = contentView.findViewById(R.id.tv_hint);
        TextView useway = contentView.findViewById(R.id.tv_way);

        TextView dialog_close = contentView.findViewById(R.id.tv_dialog_close);
        TextView codeName = contentView.findViewById(R.id.tv_codeName);
        // The title fills both placeholders, so "礼包" produces "礼包领取成功,请在礼包有效期间,在游戏内使用".
        hint.setText(String.format("%s领取成功,请在%s有效期间,在游戏内使用", title, title));
        TextView content = contentView.findViewById(R.id.tv_codeContent);
        content.setText(codeContent);
        // Avoids adding 码 twice: "激活码" becomes "激活码:", while "礼包" becomes "礼包码:". The title must
        // be non-null here.
        if (title.contains("码")) {
            codeName.setText(title + ":");
        } else {
            codeName.setText(title + "码:");
        }
        // A null or empty way shows the 淘号 result, with the note in place of the usage line.
        if (way != null && !way.isEmpty()) {
            dialogTitle.setText("领取成功");
            useway.setText("使用方法:\n" + way);
            useway.setVisibility(View.VISIBLE);
        } else {
            dialogTitle.setText("淘号成功");
            useway.setText("注意事项：此号码可能已被使用，您可以继续淘号。");
            useway.setVisibility(View.VISIBLE);
        }
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the codeContent argument captured by the listener, not the text read back
                // from the view.
                BaseAppUtil.copyToSystem(context, codeContent);
                T.s(context, "复制成功");
            }
        });
        // Created before the close listener because that listener needs this reference to dismiss.
        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView, params);
        // Unlike the confirm-style prompts, a touch outside closes this dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
