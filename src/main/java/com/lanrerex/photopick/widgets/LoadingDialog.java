/*
 * Modal progress dialog showing one message; neither the back key nor an outside touch dismisses
 * it, so the caller must.
 */
package com.lanrerex.photopick.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrerex.doctor.R;

public class LoadingDialog extends AlertDialog
{
	private String message = null;
	private int layoutResId = R.layout.activity_loading_dialog;
	private TextView messageView;
	
	public LoadingDialog(Context context)
	{
		this(context,null);
	}
	public LoadingDialog(Context context, String message)
	{
		super(context);
		// A null message falls back to the progress_dialog_text string resource.
		this.message = message==null?context.getResources().getString(R.string.progress_dialog_text):message;
		
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The content is built in onCreate, so the message is fixed once the dialog first shows.
		setContentView(layoutResId);
		messageView = (TextView) findViewById(R.id.message);
		messageView.setText(this.message);
	}

}
