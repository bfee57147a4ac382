/*
 * Shows a modal dialog that lists about entries in a one-column RecyclerView filled by
 * AboutAdapter, with a cancel text that reports cancel and closes it. showAboutDialog first closes
 * any dialog this instance already holds, then builds a new one and keeps the listener in a field.
 * dismiss clears that field, so the listener is dropped once the dialog closes.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.AboutAdapter;
import com.peldadex.kitapp.bean.AboutListBean;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;

import java.util.List;

public final class AboutDialog {

	private Dialog aboutDialog;

	public interface ConfirmDialogListener {
		void cancel();
	}

	Activity mActivity;
	Context mContext;
	private ConfirmDialogListener mlistener;

	public void showAboutDialog(Context context, Activity activity, List<AboutListBean.AboutBean> list, final ConfirmDialogListener listener) {
		dismiss();
		mContext = context;
		this.mActivity=activity;
		this.mlistener = listener;
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_about, null);
		aboutDialog = new Dialog(context, R.style.dialog_bg_style);
		aboutDialog.setContentView(view);
		aboutDialog.setCanceledOnTouchOutside(false);
		// The width is the screen width minus 20dp on each side; if dip2px returns 60 on a 1080 px
		// screen, the width is 1080 - 2 * 60 = 960.
		aboutDialog.getWindow().getAttributes().width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 20) * 2;
		RecyclerView recyclerView = view.findViewById(R.id.about_recyclerView);
		TextView cancel_tv = view.findViewById(R.id.cancel_tv);
		// A grid with a span count of 1 lays the items out in a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
		recyclerView.addItemDecoration(new RecycleViewDivider(
				context, LinearLayoutManager.HORIZONTAL, 1, context.getResources()
				.getColor(R.color.bg_common)));
		AboutAdapter aboutAdapter = new AboutAdapter(list, context, activity);
		recyclerView.setAdapter(aboutAdapter);
		aboutDialog.show();
		cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss because dismiss sets mlistener to null.
				if (mlistener != null)
					mlistener.cancel();
				dismiss();
			}
		});
		aboutDialog.setOnKeyListener(keylistener);
	}

	/**
	 * This does nothing before the first show, and the listener is cleared only while a dialog
	 * exists.
	 */
	public void dismiss() {
		if (aboutDialog != null) {
			aboutDialog.dismiss();
			mlistener = null;
		}
	}
	/**
	 * Returning false consumes no key, so back keeps the dialog's default behaviour and closes it
	 * without calling the listener.
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			return false;
		}
	};

}
