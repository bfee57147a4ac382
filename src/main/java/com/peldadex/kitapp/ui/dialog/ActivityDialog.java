/*
 * Shows a promotion image, loaded from a URL, in a modal dialog. Tapping the image reports ok,
 * tapping the close icon reports cancel, and either tap then closes the dialog. showDialog closes
 * any dialog this instance already holds before building a new one. Because dismiss drops the
 * listener, each callback runs before dismiss.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.peldadex.kitapp.R;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

/**
 * Class Notes:活动
 */
public class ActivityDialog {
	private Dialog activityDialog;

	public interface ConfirmDialogListener {
		void cancel();
		void ok();
	}
	private ConfirmDialogListener mlistener;

	private int isForce;

	public void showDialog(Context context, String activityUrl, ConfirmDialogListener listener) {
		dismiss();
		this.mlistener = listener;
		View view = LayoutInflater.from(context).inflate(R.layout.activity_dialog, null);
		activityDialog = new Dialog(context, R.style.dialog_bg_style);
		activityDialog.setContentView(view);
		activityDialog.setCanceledOnTouchOutside(false);
		// The width is the screen width minus 16dp on each side; if dip2px gives 48, a 1080 px
		// screen yields 1080 - 96 = 984.
		activityDialog.getWindow().getAttributes().width=BaseAppUtil.getDeviceWidth(context)- BaseAppUtil.dip2px(context,16)*2;
		ImageView ac_img = view.findViewById(R.id.ac_img);
		ImageView ac_close = view.findViewById(R.id.ac_close);
		GlideDisplay.display(ac_img,activityUrl);
		ac_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mlistener != null)
					mlistener.ok();
				dismiss();
			}
		});
		ac_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mlistener != null)
					mlistener.cancel();
				dismiss();
			}
		});
		activityDialog.show();
		// The key listener is attached after show and only when isForce equals 1; for any other
		// value, back follows the dialog's default handling.
		if(isForce==1){
			activityDialog.setOnKeyListener(keylistener);
		}

	}

	public void dismiss() {
		if (activityDialog != null) {
			activityDialog.dismiss();
			mlistener = null;
		}
	}

	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			// A back event with repeat count 0 ends the whole process instead of closing the
			// dialog; every other key falls through unconsumed.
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
