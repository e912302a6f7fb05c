/*
 * ImageView that draws a progress overlay on its image until progress reaches 100. The overlay is
 * a translucent dark band over the part not yet done, plus the percentage as white text in the
 * middle. setProgress stores the value and posts an invalidate, so it may be called off the UI
 * thread.
 */
package com.lanrerex.photopick.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProcessImageView extends ImageView {

	
	int padding = 0;
	int borderSize = 0;
	Context context = null;

	

	int progress = 0;

	private Paint paint;

	
	public ProcessImageView(Context context) {

		super(context);
		paint = new Paint();
	}

	public ProcessImageView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public ProcessImageView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		this.context = context;

		paint = new Paint();

	}

	

	@Override
	@SuppressLint("DrawAllocation") protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// At exactly 100 the overlay is skipped and only the image shows.
		if(progress!=100)
		{
			drawProgress(canvas);
		
		}
	
	}

	private void drawProgress(Canvas canvas) {

		{
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.parseColor("#70000000"));
			// Uses integer math; a height of 200 at 25 percent gives a band from the top down to
			// 150.
			canvas.drawRect(
					0,
					0,
					getWidth(),
					getHeight() - (getHeight() * progress / 100),
					paint);

			// A fully transparent fill over the finished part leaves the image there unchanged.
			paint.setColor(Color.parseColor("#00000000"));
			canvas.drawRect(0,getHeight()-(getHeight() * progress / 100), getWidth(), getHeight(), paint);

			paint.setTextSize(30);
			paint.setColor(Color.parseColor("#FFFFFF"));
			paint.setStrokeWidth(2);
			Rect bounds = new Rect();
			// Measured on the widest label, so the text's left edge stays put as the digits
			// change.
			String text = "100%";
			paint.getTextBounds(text, 0, text.length(), bounds);
			canvas.drawText(progress + "%", getWidth() / 2 - bounds.width()/ 2, getHeight() / 2, paint);

		}
	}

	

	
	public void setProgress(int progress) {

		this.progress = progress;
		this.postInvalidate();
	}
}
