/*
 * Shows a dialog fragment over the whole screen with no title bar and leaves the content view to
 * subclasses. onCreate sets the style, and onCreateView passes straight on to createView.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 全屏显示的对话框 Fragment，子类在 createView 中给出内容视图。
 */
public abstract class FullscreenDialogFragment extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set in onCreate, before the dialog is built, or it has no effect.
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createView(inflater, container, savedInstanceState);
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public void close() {
		dismiss();
	}
}
