/*
 * Dialog shown at the bottom of the screen, with the dialog_bottom layout and a confirm button.
 * The dialog is built in the constructor but appears only when init() is called. init() shows it,
 * lays it out full-width at the bottom and then wires the confirm button. Tapping confirm
 * dismisses the dialog and then calls the listener given to setClickListener with a "which" value
 * of 0. The listener is read at click time, so it may be set before or after init.
 */
package com.lanrerex.photopick.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrerex.doctor.R;

/**
 * 显示于屏幕底部的Dialog控件
 */
public class BottomDialog {
	Activity activity;
	Dialog dialog;
	TextView confirmView;
	DialogInterface.OnClickListener clickListener;
	/**
	 * When true, showDialog replaces the dialog text with the hint_import_new string.
	 */
	boolean showHint;

	public BottomDialog(Activity activity) {
		this.activity = activity;
		dialog = new Dialog(activity, R.style.dialog);
	}

	public BottomDialog(Activity activity, boolean showHint) {
		this(activity);
		this.showHint = showHint;
	}

	private void showDialog() {
		// The window's content is set only after show(), so the views looked up below exist only
		// from this point on.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_bottom);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

		confirmView = (TextView) window.findViewById(R.id.dialog_confirm);

		if (showHint) {
			TextView infoText = (TextView) window.findViewById(R.id.dialog_text);
			infoText.setText(R.string.hint_import_new);
		}

		window.setWindowAnimations(R.style.mypopwindow_anim_style);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		// The vertical offset is set to the full display height to push the dialog toward the
		// bottom of the screen.
		params.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The changed attributes are applied to the dialog's window here.
		dialog.onWindowAttributesChanged(params);
	}

	public void init() {
		showDialog();
		// The listener is attached after showDialog because confirmView is assigned only inside
		// it.
		confirmView.setOnClickListener(new BottomDialogConfirmListener(this));
		
	}

	public void setClickListener(DialogInterface.OnClickListener onClickListener) {
		this.clickListener = onClickListener;
	}

}
