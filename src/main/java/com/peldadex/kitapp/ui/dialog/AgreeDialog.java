/*
 * Shows a consent dialog with fixed notice text, a link that opens the user service and privacy
 * policy page in WebViewActivity, and agree and decline buttons. Each button reports ok or cancel
 * and then closes the dialog. showCommitDialog stores the context that the link's colour lookup
 * and navigation read later, so checkAutoLink has to run after that assignment. The back key does
 * not close the dialog; it exits the process instead.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.ui.WebViewActivity;
import com.liang530.utils.BaseAppUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AgreeDialog {

    private Dialog agreeDiaalog;

    public interface ConfirmDialogListener {
        void cancel();
        void ok();
    }

    private ConfirmDialogListener mlistener;
    /**
     * This is rebuilt on each checkAutoLink call and holds the link sentence together with its
     * spans.
     */
    SpannableStringBuilder ssb;
    /**
     * Set by showCommitDialog and read later by setClickableSpan and gotoUrl, including when the
     * link is tapped.
     */
    Context context;

    public void showCommitDialog(Context context,final ConfirmDialogListener listener) {
        dismiss();
        this.context=context;
        this.mlistener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agree, null);
        agreeDiaalog = new Dialog(context, R.style.dialog_bg_style);
        agreeDiaalog.setContentView(view);
        agreeDiaalog.setCanceledOnTouchOutside(false);
        // The width is the screen width minus 16dp on each side; for example, 1080 - 2 * 48 = 984
        // when dip2px gives 48.
        agreeDiaalog.getWindow().getAttributes().width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 16) * 2;

        TextView content_text1 = view.findViewById(R.id.content_text1);
        TextView content_text2 = view.findViewById(R.id.content_text2);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        content_text1.setText( "感谢您信任并受用达比逗的产品和服务。我们依据最新的法律法规、监管政策要求，制定了《达比逗用户服务协议及隐私保护政策》，特向您推送本提示。请仔细阅读并充分理解相关条款。\n" +
                "\n" +
                "您点击“同意”，即表示您已阅读并同意《达比逗用户服务协议及隐私保护政策》协议表款，我门将尽全力保障您的合法权益并继续为您提供优质的产品及服务。如您点击“不同意”，将可能导致无法继续使用我们的产品和服务。\n");
        content_text2.setText(checkAutoLink());
        // LinkMovementMethod passes taps on the text to its ClickableSpan; without it, the link is
        // coloured but does not respond.
        content_text2.setMovementMethod(LinkMovementMethod.getInstance());
        agreeDiaalog.show();

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss because dismiss nulls mlistener.
                if (mlistener != null)
                    mlistener.ok();
                dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null)
                    mlistener.cancel();
                dismiss();
            }
        });

        agreeDiaalog.setOnKeyListener(keylistener);
    }

    private CharSequence checkAutoLink() {
        ssb = new SpannableStringBuilder("您可以同伙阅读完整版《达比逗用户服务协议及隐私保护政策》了解详尽的条款内容。");

        // The pattern contains no regex metacharacters, so it matches the policy title literally;
        // the loop adds spans to each occurrence, and this sentence has one.
        String pattern2 = "达比逗用户服务协议及隐私保护政策";
        Pattern p2 = Pattern.compile(pattern2);
        Matcher m2 = p2.matcher(ssb);
        while (m2.find()) {
            setClickableSpan(ssb,m2);
        }
        return ssb;
    }

    private void setClickableSpan(SpannableStringBuilder ssb, Matcher m) {
        int startIndex2 = m.start();
        int endIndex2 = m.end();
        // Every match opens the same address, AppApi.USER_SERVICE, titled with the policy name.
        final String url = AppApi.USER_SERVICE;
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoUrl(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE lets text inserted right after the match join the click span, while
        // the colour span does not grow.
        ssb.setSpan(span, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private void gotoUrl(String url) {
        WebViewActivity.start(context,"用户服务协议及隐私保护政策",url);
    }

    /**
     * This does nothing before the first show; the listener is cleared only when a dialog exists.
     */
    public void dismiss() {
        if (agreeDiaalog != null) {
            agreeDiaalog.dismiss();
            mlistener = null;
        }
    }
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // The first back event, with repeat count 0, terminates the process instead of
            // declining, so the user has to choose a button or leave the app; other keys are not
            // consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                System.exit(0);
                return true;
            } else {
                return false;
            }

        }
    };
}
