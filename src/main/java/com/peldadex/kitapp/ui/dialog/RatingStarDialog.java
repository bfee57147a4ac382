/*
 * Shows a rating dialog for one item and submits the chosen star value. Each call to
 * showRatingStarDialog dismisses any earlier dialog, resets the rating to "0.0" and stores the
 * context, listener and item id in fields that sendStar later reads. The rating bar writes each
 * change into star. Confirm sends id and star to POST_STAR with a progress dialog; on success the
 * response bean goes to ok and the dialog closes. Cancel calls cancel on the listener and then
 * closes.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StarPostBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.RotationRatingBar;

public final class RatingStarDialog {

    private Dialog ratingStarDialog;
    private ConfirmDialogListener mlistener;
    int id;
    String star;
    Context mContext;
    Activity mActivity;
    public RatingStarDialog() {
    }

    /**
     * activity is only stored in mActivity; the rating bar, buttons and listener fields are all
     * rebuilt on every call.
     */
    public  void showRatingStarDialog(final Context context, Activity activity, int id, final ConfirmDialogListener listener) {
        dismiss();
        star = "0.0";
        mContext = context;
        mActivity = activity;
        mlistener = listener;
        this.id = id;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_ratingstar, null);
        ratingStarDialog = new Dialog(context, R.style.dialog_bg_style);
        ratingStarDialog.setContentView(view);
        ratingStarDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = ratingStarDialog.getWindow().getAttributes();
        // The width is the screen width minus a 20dp margin on each side; for example, a 1080px
        // screen at density 3 gives 1080 - 60*2 = 960px.
        lp.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 20) * 2;
        RotationRatingBar baseratingbar = (RotationRatingBar) view.findViewById(R.id.baseratingbar);
        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        ratingStarDialog.show();
        baseratingbar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // The float is kept as text for the request, so 3.5f becomes "3.5"; if the user
                // never touches the bar, "0.0" is sent.
                star = rating + "";
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendStar();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    mlistener.cancel();
                }
                dismiss();
            }
        });
        // The Back key is not consumed here (see keylistener), and no cancel listener is set, so
        // Back closes the dialog without calling mlistener.cancel.
        ratingStarDialog.setOnKeyListener(keylistener);
    }

    /**
     * 键盘监听
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Returning false leaves every key to the dialog's default handling.
            return false;
        }
    };

    public void dismiss() {
        if (ratingStarDialog != null) {
            ratingStarDialog.dismiss();
            // Clearing the listener here means a response that arrives after the dialog closes
            // never reaches the caller.
            mlistener = null;
        }
    }

    public interface ConfirmDialogListener {

        void ok(StarPostBean bean);

        void cancel();
    }

    private void sendStar() {
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // The item id and rating are encoded together and sent as the single "dbd_data" field,
        // next to the common params from getHttpParams(true).
        httpParamsEncode.put("gk_id", id);
        httpParamsEncode.put("star", star);
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(RatingStarDialog.this)
                .setParams(params)
                .showDialog(true)
                .get(AppApi.POST_STAR, new HttpJsonCallBackRasDialog<StarPostBean>() {
                    @Override
                    public void onDataSuccess(StarPostBean starPostBean) {
                        // dismiss() may have nulled the listener before the response arrives, e.g.
                        // after Cancel. In that case only the dismiss runs.
                        if (mlistener != null) {
                            mlistener.ok(starPostBean);
                        }
                        dismiss();
                    }

                });
    }
}
