/*
 * Draws a ring whose thickness is a tenth of the view's shorter side, lays a clockwise arc over it
 * for the progress, and writes the percentage in the middle. Each setter stores its value and
 * invalidates, so onDraw recomputes all geometry from the current size.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：整圈用 normal 颜色，已完成的弧用 finished 颜色，中间显示百分数。
 */
public class CircleProgressbar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int normalBorderColor = 0xb1000000;
	private int finishedBorderColor = 0xb125ade1;
	private int progress;

	public CircleProgressbar(Context context) {
		super(context);
	}

	public CircleProgressbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNormalBorderColor(int color) {
		normalBorderColor = color;
		invalidate();
	}

	public void setFinishedBorderColor(int color) {
		finishedBorderColor = color;
		invalidate();
	}

	/** 0 到 100 */
	public void setProgress(int progress) {
		// Values are clamped, so 150 shows 100% and -5 shows 0%.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		// For a 200x100 view the stroke is 10 px, the oval is inset 10 px on every side and the
		// text is 30 px.
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(normalBorderColor);
		canvas.drawOval(bounds, paint);
		paint.setColor(finishedBorderColor);
		// Starts at twelve o'clock (-90 degrees), and each percent is 3.6 degrees, so 25 sweeps a
		// quarter turn.
		canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(stroke * 3);
		paint.setTextAlign(Paint.Align.CENTER);
		// The baseline sits one stroke below the vertical centre: height 100 with stroke 10 puts
		// it at y = 60.
		canvas.drawText(progress + "%", getWidth() / 2f, (getHeight() + stroke * 2) / 2f, paint);
	}
}
