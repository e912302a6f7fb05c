/*
 * A horizontally scrolling row of TextView tabs, one per page of a ViewPager's adapter, drawn with
 * an underline, dividers and a sliding indicator. setViewPager needs the pager to already have an
 * adapter. It installs a TabPageChangeListener and builds the tabs through notifyDataSetChanged.
 * The package-private fields currentPosition, positionOffset, selectedPage and pageListener are
 * shared with the tab and page listeners created here. onDraw reads them to place the indicator
 * between two tabs and to recolour the selected title.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.ScreenUtils;

/**
 * A row of page titles over a ViewPager, with an indicator under the current tab that follows the pager's scroll.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView
{
	/**
	 * Holds only the tab views, in page order, so onDraw and scrollToChild index its children by
	 * page position.
	 */
	final LinearLayout tabsContainer;
	ViewPager pager;
	ViewPager.OnPageChangeListener pageListener;
	int currentPosition;
	/**
	 * Fraction 0..1 of the way from currentPosition to the next page, used to blend the indicator
	 * between the two tabs.
	 */
	float positionOffset;
	int selectedPage;
	/**
	 * The selectedPage that tab colours were last applied for; onDraw restyles the tabs only when
	 * the two differ.
	 */
	int previousSelectedPage;

	private final Paint rectPaint = new Paint();
	private final Paint dividerPaint = new Paint();
	private int tabCount;
	/**
	 * Remembered so that scrollToChild skips scrollTo when the target has not changed.
	 */
	private int lastScrollX;
	/**
	 * 1 makes the indicator span the whole tab, while 0.5 draws it over the middle half.
	 */
	private float indicatorWidthPercent = 1f;

	private int indicatorColor;
	private int underlineColor;
	private int dividerColor;
	private int selectTextColor;
	private int textColor = 0xFF666666;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	/**
	 * Pixels kept to the left of the target tab when scrolling to any tab but the first.
	 */
	private int scrollOffset;
	private int tabBackground;
	private boolean shouldExpand;
	private boolean textAllCaps;
	private Drawable indicatorDrawable;
	private int textSize;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Fill viewport lets weighted tabs stretch across the full width. setWillNotDraw(false) is
		// needed because this container paints the indicator in onDraw.
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// The indicator and the selected text share this colour unless attributes override either
		// one.
		int defaultColor = getResources().getColor(R.color.tab_indicator);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_indicatorColor, defaultColor);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_underlineColor, 0x1A000000);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_dividerColor, 0x1A000000);
		selectTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_selectTextColor, defaultColor);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_indicatorHeight, ScreenUtils.dp2px(getContext(), 3));
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_underlineHeight, ScreenUtils.dp2px(getContext(), 1));
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_dividerPadding, ScreenUtils.dp2px(getContext(), 12));
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tabPaddingLeftRight, ScreenUtils.dp2px(getContext(), 24));
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_scrollOffset, ScreenUtils.dp2px(getContext(), 52));
		tabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_tabBackground, 0);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_shouldExpand, true);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_textAllCaps, false);
		indicatorDrawable = a.getDrawable(R.styleable.PagerSlidingTabStrip_indicatorResource);
		a.recycle();
		// The title size is fixed at 14sp here; no attribute changes it, only setTextSize does.
		textSize = ScreenUtils.spToPx(getContext(), 14);
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(ScreenUtils.dp2px(getContext(), 1));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// The adapter supplies the page count and the titles, so no tab can be built without it.
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// This replaces any listener already on the pager. A listener given through
		// setOnPageChangeListener is kept in pageListener instead.
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		selectedPage = pager.getCurrentItem();
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageListener = listener;
	}

	/**
	 * Call this after the adapter's pages change. It needs setViewPager to have run first, because
	 * it reads pager.
	 */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = pager.getAdapter().getPageTitle(i);
			TextView tab = new TextView(getContext());
			// A null title shows as empty text. textAllCaps uppercases with the default locale.
			tab.setText(title == null ? "" : (textAllCaps ? title.toString().toUpperCase() : title));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			if (tabBackground != 0) {
				tab.setBackgroundResource(tabBackground);
			}
			// With shouldExpand, each tab gets zero width and weight 1, so all tabs share the row
			// equally; otherwise each tab is as wide as its text plus padding.
			tabsContainer.addView(tab, i, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		updateTabStyles();
		getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToCurrentTabListener(this));
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			View v = tabsContainer.getChildAt(i);
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				tab.setTextColor(i == selectedPage ? selectTextColor : textColor);
			}
		}
	}

	/**
	 * Scrolls so that the tab at position, plus offset pixels into it, sits scrollOffset from the
	 * left edge; the first tab with no offset scrolls to its own left. Tab 2 with left 300, offset
	 * 40 and scrollOffset 52 gives 288.
	 */
	void scrollToChild(int position, int offset) {
		// Without tabs there is no child to measure.
		if (tabCount == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// In edit mode, and before any tab exists, there is nothing to index.
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		// Text colours are refreshed here during drawing, once per change of selectedPage.
		if (selectedPage != previousSelectedPage) {
			previousSelectedPage = selectedPage;
			updateTabStyles();
		}
		final int height = getHeight();

		// An adapter that implements IndicatorColorProvider picks the colour for each page.
		if (pager.getAdapter() instanceof IndicatorColorProvider) {
			rectPaint.setColor(((IndicatorColorProvider) pager.getAdapter()).getIndicatorColor(currentPosition));
		} else {
			rectPaint.setColor(indicatorColor);
		}
		// The indicator slides from the current tab toward the next one as the pager scrolls.
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Sliding from tab 0 (0..200) to tab 1 (200..360) with offset 0.5 gives an indicator from
		// 100 to 280.
		if (positionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = positionOffset * nextTab.getLeft() + (1f - positionOffset) * lineLeft;
			lineRight = positionOffset * nextTab.getRight() + (1f - positionOffset) * lineRight;
		}
		// With width percent 0.6, a 200 px span is inset 40 px on each side, leaving 120 px.
		float inset = (lineRight - lineLeft) * (1f - indicatorWidthPercent) / 2f;
		lineLeft += inset;
		lineRight -= inset;
		// A drawable from indicatorResource replaces the plain rectangle and ignores the colour
		// picked above.
		if (indicatorDrawable != null) {
			indicatorDrawable.setBounds((int) lineLeft, height - indicatorHeight, (int) lineRight, height);
			indicatorDrawable.draw(canvas);
		} else {
			canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
		}

		rectPaint.setColor(underlineColor);
		// The underline spans the full width of the tab row.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		dividerPaint.setColor(dividerColor);
		// A divider follows every tab except the last, inset dividerPadding from the top and the
		// bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	/** Text size of the tab titles, in pixels. */
	public void setTextSize(int textSizePx) {
		// Applied at once to the existing tabs; tabs built later get it through updateTabStyles.
		this.textSize = textSizePx;
		updateTabStyles();
	}

	/** Share of a tab's width the indicator covers, 0..1. */
	public void setIndicatorWidthPercent(float percent) {
		// Only drawing reads this value, so invalidate is enough.
		this.indicatorWidthPercent = percent;
		invalidate();
	}
}
