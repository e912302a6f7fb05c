/*
 * Popup showing the popup_menu layout, sized to its content and drawn over a transparent
 * background. Tapping its confirm button dismisses the popup and then calls the callback passed to
 * setCallback. The click listener reads the callback field on each click, so setCallback may be
 * called before or after the popup is shown.
 */
package com.lanrerex.photopick.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrerex.doctor.R;

/**
 * 功能元素弹出界面
 */
public class ActionPopupWindow extends PopupWindow {
	
	/**
	 * Package-private so that ActionPopupClickListener can reach the popup's state.
	 */
	TextView confirmButton;
	ActionConfirmCallback callback;

	public ActionPopupWindow(Activity context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_menu, null);
		setContentView(layout);

		// initViews must run before bindListeners, because bindListeners uses the confirmButton
		// that initViews looks up.
		initViews();
		bindListeners();
		verifyContent();
	}
	
	private void initViews(){
		confirmButton = (TextView) getContentView().findViewById(R.id.menu_confirm);

		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// A focusable popup takes input focus from the window beneath it while it is shown.
		this.setFocusable(true);

		// A colour value of 0 is fully transparent, so only the inflated layout is visible.
		this.setBackgroundDrawable(new ColorDrawable(0));
	}
	
	private void bindListeners(){
		confirmButton.setOnClickListener(new ActionPopupClickListener(this));
	}
	
	private void verifyContent(){
		if (getContentView() == null){
			
		}
	}
	
	public void setCallback(ActionConfirmCallback callback){
		this.callback = callback;
	}
}
