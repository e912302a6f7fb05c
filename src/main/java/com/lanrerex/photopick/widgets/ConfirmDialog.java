/*
 * Builds a confirmation dialog that cannot be cancelled, using chained setters that only store the
 * title, message, button texts and listeners and return the same object. Nothing reaches the
 * screen until show() runs. show() displays the AlertDialog, replaces its window content with a
 * custom layout, fills those views from the stored values and hides any button whose text is
 * blank. Button clicks go to two listener objects that receive this dialog. The stored listener
 * fields are package-visible, so those objects can read them.
 */
package com.lanrerex.photopick.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.StringUtils;

public class ConfirmDialog
{
   
	TextView titleView;
	TextView messageView;
	TextView positiveView;
	TextView  negativeView;
	AlertDialog dialog;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener positiveListener;
	String positiveText;
	String negativeText;
	String title;
	String message;

	/**
	 * Runs only from show(), so the view fields stay null until the first show.
	 */
	private void bindViews()
	{
		// The dialog is shown before its window content is set, because AlertDialog installs its
		// own layout when first shown and would otherwise cover the custom one.
		dialog.show(); 
		
		Window window = dialog.getWindow();  
       
        window.setContentView(R.layout.confirm_dialog_layout); 
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = (TextView)window.findViewById(R.id.titleView);  
   	    messageView =  (TextView)window.findViewById(R.id.messageView);
   	    positiveView = (TextView)window.findViewById(R.id.positiveButton);
     	negativeView =  (TextView)window.findViewById(R.id.negativeButton);
     	// Default title, which stays in place when the stored title is blank.
     	titleView.setText("提示");
      
	}
	public ConfirmDialog(Context context)
	{
		dialog = new AlertDialog.Builder(context).setCancelable(false).create();
		
	}
	public ConfirmDialog setTitle(String title)
	{
		this.title = title;
		return this;
	}
	public ConfirmDialog setPositiveButton(String positiveText,DialogInterface.OnClickListener positiveListener)
	{
		this.positiveListener = positiveListener;
		this.positiveText = positiveText;
		return this;
	}
   
	public void show()
	{
		bindViews();
		if(!StringUtils.isBlank(title))
		{
			titleView.setText(title);
		
		}
		messageView.setText(message);
		// A blank or missing text hides the button entirely, so a dialog with no buttons set shows
		// neither.
		if(StringUtils.isBlank(positiveText))
		{
			positiveView.setVisibility(View.GONE);
		}else
		{
			positiveView.setText(positiveText);
			positiveView.setVisibility(View.VISIBLE);
		}
		if(StringUtils.isBlank(negativeText))
		{
			negativeView.setVisibility(View.GONE);
		}else
		{
			negativeView.setText(negativeText);
			negativeView.setVisibility(View.VISIBLE);
		}
		positiveView.setOnClickListener(new ConfirmDialogClickListener(this));
		negativeView.setOnClickListener(new ConfirmDialogNegativeListener(this));
	}
	public ConfirmDialog setMessage(String message)
	{
		this.message = message;
		return this;
	}
	public ConfirmDialog setNegativeButton(String negativeText,DialogInterface.OnClickListener negativeListener)
	{
		this.negativeListener = negativeListener;
		this.negativeText = negativeText;
		return this;
	}

}
