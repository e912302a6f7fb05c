/*
 * Draws a vertical wheel of strings that the user drags by touch and that eases back to rest. The
 * list itself rotates under a fixed slot, selectedIndex, so the text drawn in the middle changes
 * while currentIndex follows the logical selection. Dragging past half a row spacing rotates the
 * list and shifts moveOffset by one spacing. On release, a ScrollTask on the Timer sends ticks
 * every 10 ms to ScrollHandler, which walks moveOffset back to zero and then reports the centered
 * item. Text sizes come from onMeasure, and nothing is drawn before it runs.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PickerView extends View
{
	private float maxTextSize = 60;
	private float minTextSize = 40;
	private float maxAlpha = 255;
	private float minAlpha = 120;
	private Paint paint;
	private int textColor = 0x333333;
	private List<String> data;
	private int viewHeight;
	private int viewWidth;
	private boolean recycle;
	private Timer timer;
	ScrollTask scrollTask;
	private int selectedIndex;
	/**
	 * Created on the thread that builds the view, so ScrollHandler's ticks run on that thread.
	 */
	Handler handler = new ScrollHandler(this);
	/**
	 * Vertical drag displacement in pixels, which ScrollHandler also reads and changes.
	 */
	float moveOffset = 0;
	private float lastTouchY;
	private OnPickerSelectListener onSelectListener;
	private boolean ready = false;
	private int currentIndex;
	public PickerView(Context context)
	{
		super(context);
		init();
	}

	public PickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	/**
	 * Falls off with the square of the distance and clamps at zero; for example, r 100 and pos 50
	 * give 0.75, and any pos of 100 or more gives 0.
	 */
	private float computeScale(float r,float pos)
	{
		float s = (float)(1- Math.pow(pos/r,2));
		return s<0?0:s;
	}
	
	final void notifySelected()
	{
		if(onSelectListener!=null)
		{
			onSelectListener.onSelected(this, data.get(selectedIndex));
		}
	}
	private void drawWheel(Canvas canvas)
	{
		// With viewHeight 300, r is 75, sizes run from 25 to 50 and rows sit 65 apart, so a
		// neighbour at rest gets a scale near 0.25, size about 31 and alpha 153.
		float r = viewHeight / 4.0f;
		float scale = computeScale(r, moveOffset);
		float textSize = minTextSize + (maxTextSize - minTextSize) * scale;
		paint.setTextSize(textSize);
		paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
		float x = (float) (viewWidth / 2.0);
		float y =  (float) (viewHeight / 2.0 + moveOffset);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		// Subtracts half of the font's top plus bottom so the text is centered vertically on y.
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		if (data.size() == 0)
		{
			return;
		} else
		{
			canvas.drawText(data.get(selectedIndex), x, baseline, paint);
			log("mCurrentSelectedIndex = " + currentIndex);
			if (recycle)
			{
				for (int i = 1; (selectedIndex - i + 2) >= 0; i++)
				{
					drawItem(canvas, i, -1);
				}
			} else
			{
				// Without recycling, currentIndex rows are drawn above and the remaining ones
				// below, so nothing appears past either end.
				for (int i = 1; (i< currentIndex+1); i++)
				{
					drawItem(canvas, i, -1);
				}
			}

			if (recycle)
			{
				for (int i = 1; (selectedIndex + i) < data.size() + 2; i++)
				{
					drawItem(canvas, i, 1);
				}
			} else
			{
				for (int i = 1; i < data.size() - currentIndex; i++)
				{
					drawItem(canvas, i, 1);
				}
			}
		}
	
	}

	private void drawItem(Canvas canvas, int factor, int direction)
	{

		// Holds the row's distance from the center: factor spacings of 2.6 minTextSize, plus the
		// drag offset in this direction.
		float currentTextSize = minTextSize * 2.6f * factor
				+ direction * moveOffset;
		float scale = computeScale(viewHeight / 4.0f, currentTextSize);
		float textSize = minTextSize + (maxTextSize - minTextSize) * scale;
		paint.setTextSize(textSize);

		paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
		float y = (float) (viewHeight / 2.0 + direction * currentTextSize);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		// Wraps in both directions; with 5 items, selectedIndex 1 and three rows up, the index is
		// -2, which becomes 3.
		int elementIndex = (selectedIndex + direction * factor) % data.size();
		if (elementIndex < 0)
		{
			elementIndex = elementIndex + data.size();
		}
		canvas.drawText(data.get(elementIndex),
				(float) (viewWidth / 2.0), baseline, paint);
	}
	private void onPressDown(MotionEvent event)
	{
		if (scrollTask != null)
		{
			scrollTask.cancel();
			scrollTask = null;
		}
		lastTouchY = event.getY();
	}

	private void advanceItems()
	{
		// At the last item without recycling, nothing rotates; with recycling, the index wraps to
		// 0.
		if (currentIndex + 1 == data.size())
		{
			if (recycle)
			{
				currentIndex = 0;
			} else
			{
				return;
			}
		} else
		{
			currentIndex++;
		}
		// Moves the first entry to the end so the next item lands in the selectedIndex slot.
		String str = data.get(0);
		data.remove(0);
		data.add(str);
	}
	private void onPressMove(MotionEvent event)
	{
		moveOffset += event.getY() - lastTouchY;
		// Half a spacing triggers one rotation, and the full-spacing correction keeps the motion
		// continuous; with spacing 65, an offset of 40 becomes -25.
		if (moveOffset > (2.6f * minTextSize) / 2)
		{
			retreatItems();
			moveOffset = moveOffset - 2.6f * minTextSize;
		} else if (moveOffset < -(2.6f * minTextSize) / 2)
		{
			advanceItems();
			moveOffset = moveOffset + 2.6f * minTextSize;
		}
		lastTouchY = event.getY();
		invalidate();
	}

	private void retreatItems()
	{
		if (currentIndex - 1 == -1)
		{
			if (recycle)
			{
				currentIndex = data.size() - 1;
			} else
			{
				return;
			}
		} else
		{

			currentIndex--;
		}

		String str = data.get(data.size() - 1);
		data.remove(data.size() - 1);
		data.add(0, str);
	}

	private void onPressUp(MotionEvent event)
	{
		if (Math.abs(moveOffset) < 0.0001)
		{
			moveOffset = 0;
		} else
		{
			if (scrollTask != null)
			{
				scrollTask.cancel();
				scrollTask = null;
			}
			scrollTask = new ScrollTask(this, handler);
			// Starts at once and repeats every 10 ms until ScrollHandler cancels it.
			timer.schedule(scrollTask, 0, 10);
		}
	}
	private void init()
	{
		timer = new Timer();
		data = new ArrayList<String>();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(textColor);

	}
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// A cancelled Timer cannot schedule again, so a view attached again after detaching needs
		// a new one.
		if (timer == null)
		{
			timer = new Timer();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (scrollTask != null)
		{
			scrollTask.cancel();
			scrollTask = null;
		}
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}

	void log(String msg)
	{

	}
	// 获得选中项
	public int getSelected()
	{
		return currentIndex;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Before the first measure, viewHeight is zero and every scale would divide by zero.
		if (ready == false)
		{
			return;
		}
		drawWheel(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();
	
		{ // 根据控件高度计算选中项和其他项的字号
			maxTextSize = viewHeight / 6.f;
			minTextSize = maxTextSize / 2.f;

		}
		ready = true;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			onPressDown(event);
			break;
		case MotionEvent.ACTION_UP:
			onPressUp(event);
			break;
		case MotionEvent.ACTION_MOVE:
			onPressMove(event);
		default:
			break;
		}
		// Always consuming the event keeps MOVE and UP events arriving after DOWN.
		return true;
	}

	public void setData(List<String> datas)
	{
		this.data = datas;
		// Centers the middle entry, so 7 items give index 3; currentIndex is left as it was.
		selectedIndex = data.size() / 2;
		invalidate();
	}

	public void setOnSelectListener(OnPickerSelectListener listener)
	{
		onSelectListener = listener;
	}

	public void setRecycle(boolean recycle)
	{
		this.recycle = recycle;
	}

	public void setSelected(int selected)
	{
		selectedIndex = selected;
		// Sets both the slot and the logical index, so getSelected reports this item.
		currentIndex = selectedIndex;
	}
}
