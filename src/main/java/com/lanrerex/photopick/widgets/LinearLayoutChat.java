/*
 * Linear layout that reports the soft keyboard being shown or hidden to a StateChangeListener by
 * watching its own height changes.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutChat  extends LinearLayout {

	boolean initialState = true;
	
	boolean keyboardShowing = false;
	
	private StateChangeListener keyboardShowListener;
	
	public LinearLayoutChat(Context context) {
		super(context);
	}

	public LinearLayoutChat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b){
		super.onLayout(changed, l, t, r, b);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, size changes leave keyboardShowing and initialState untouched. A
		// drop from 1000 to 700 (300) reports shown, while a drop of 150 or any growth reports
		// hidden.
		if(keyboardShowListener!=null){
			// a height drop of more than 200px is taken as the soft keyboard being shown
			if((oldh-h)>200){
				keyboardShowListener.onStateChanged(true);
				keyboardShowing = true;
			}else{
				keyboardShowListener.onStateChanged(false);
				keyboardShowing = false;
			}
			initialState = false;
		}
	}
	
	public void setKeyboardShowing(boolean keyboardShowing) {
		this.keyboardShowing = keyboardShowing;
	}
	
	public void setOnKeyboardShowListener(StateChangeListener l){
		this.keyboardShowListener = l;
	}
}
