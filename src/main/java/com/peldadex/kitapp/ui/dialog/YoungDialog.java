/*
 * Keeps at most one notice dialog, built from dialog_young, that cannot be closed by tapping
 * outside it. Tapping the content text opens YoungActivity and closes the dialog, and the close
 * button only closes it. The back key terminates the whole process. showCommitDialog first
 * dismisses any dialog this instance still holds, so repeated calls replace the old dialog instead
 * of stacking another.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.ui.YoungActivity;
import com.liang530.utils.BaseAppUtil;

public final class YoungDialog {
	private Dialog youngDialog;
	Context context;

	/**
	 * The context is stored in the field, but the listeners below use the parameter.
	 */
	public void showCommitDialog(Context context) {
		dismiss();
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_young,
				null);
		youngDialog = new Dialog(context, R.style.dialog_bg_style);

		youngDialog.setContentView(view);
		// 设置点击屏幕Dialog不消失
		youngDialog.setCanceledOnTouchOutside(false);
		// 设置宽度为屏宽减去两侧边距
		final Window window = youngDialog.getWindow();
		final WindowManager.LayoutParams wlp = window.getAttributes();
		// The width is the device width minus twice BaseAppUtil.dip2px(context, 26f).
		wlp.width = BaseAppUtil.getDeviceWidth(context)
				- BaseAppUtil.dip2px(context, 26f) * 2;

		TextView  contentText= (TextView)view.findViewById(R.id.content_text);
		Button btnClose = (Button) view.findViewById(R.id.btn_close);

		youngDialog.show();

		contentText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YoungActivity.start(context);
				dismiss();
			}
		});

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
						dismiss();
			}
		});
		// The key listener is attached after show(), so the back key is intercepted for as long as
		// this dialog stays open.
		youngDialog.setOnKeyListener(keylistener);
	}
	/**
	 * Does nothing before the first showCommitDialog call, because youngDialog is still null.
	 */
	public void dismiss() {
		if (youngDialog != null)
			youngDialog.dismiss();
	}


	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			boolean flag = false;
			// 拦截返回键的操作
			if ((keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0)) {
				// 退出应用程序
				System.exit(0);
				flag = true;
			}
			// Returning true consumes the back press, while false for every other key leaves it to
			// the dialog's default handling.
			return flag;
		}
	};
}
