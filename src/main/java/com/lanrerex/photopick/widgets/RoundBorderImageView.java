/*
 * A circular image drawn smaller than the view, leaving room for two concentric rings. radius() is
 * overridden so that RoundImageView clips the picture 2*borderThickness inside the full circle.
 * onDraw then strokes the inner ring in that gap and the outer ring at the very edge.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.ScreenUtils;

/**
 * A round avatar with two rings around it: the inside ring and the outside ring, each yszx_border_thickness wide.
 */
public class RoundBorderImageView extends RoundImageView {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Width of each ring in pixels; it defaults to 2dp.
	 */
	private int borderThickness;
	private int insideColor;
	private int outsideColor;

	public RoundBorderImageView(Context context) {
		this(context, null);
	}

	public RoundBorderImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundBorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.yszx_roundedimageview);
		borderThickness = a.getDimensionPixelSize(R.styleable.yszx_roundedimageview_yszx_border_thickness,
				ScreenUtils.dp2px(context, 2));
		insideColor = a.getColor(R.styleable.yszx_roundedimageview_yszx_border_inside_color, 0xFFFFFFFF);
		outsideColor = a.getColor(R.styleable.yszx_roundedimageview_yszx_border_outside_color, 0x66FFFFFF);
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderThickness);
	}

	@Override
	protected float radius() {
		// Shrinks the clip circle so the picture ends where the inner ring begins. A 100 px view
		// with 4 px borders clips at radius 42.
		return super.radius() - 2 * borderThickness;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// super.radius() gives the full circle; calling radius() here would give the shrunk one.
		float r = super.radius();
		borderPaint.setColor(insideColor);
		// A stroke is centred on its path, so R - 1.5t fills R-2t to R-t and R - 0.5t fills R-t to
		// R. The two rings touch each other and the picture's edge.
		canvas.drawCircle(cx, cy, r - borderThickness * 1.5f, borderPaint);
		borderPaint.setColor(outsideColor);
		canvas.drawCircle(cx, cy, r - borderThickness * 0.5f, borderPaint);
	}
}
