/*
 * Shows the images of one folder, received as the "data" Parcelable extra, in a grid, and mirrors
 * each picked image as a thumbnail in a horizontal strip. onCreate calls initViews, which calls
 * readIntent first because the grid adapter is built from fileTraversal.filecontent. The
 * package-level fields and final methods are shared with the callback, listener, handler and
 * thread objects that receive this activity. Those objects drive the strip, title and scrolling.
 * The header's right button passes the selection to the static choiceHandler and starts
 * UploadThread.
 */
package com.lanrerex.kkzxysb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerex.kkzxysb.adapter.ImageGridAdapter;
import com.lanrerex.kkzxysb.adapter.ImageSelectListener;
import com.lanrerex.kkzxysb.base.BaseActivity;
import com.lanrerex.kkzxysb.util.DensityUtil;
import com.lanrerex.kkzxysb.util.ImageLoader;
import com.lanrerex.kkzxysb.util.ImageLoadListener;
import com.lanrerex.kkzxysb.model.FileTraversal;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ImageChoiceFromLocalFileActivity extends BaseActivity
{
	private GridView gridView;
	private RelativeLayout selectedContainer;
	private HorizontalScrollView scrollView;
	LinearLayout selectedLayout;
	private TextView selectedCountView;
	/**
	 * Read once when the class initializes, so later changes to pageSize are not picked up here.
	 */
	static int maxCount = DoctorVersionChatActivity.pageSize;
	SparseArray<ImageView> imageViews = new SparseArray<ImageView>();
	ArrayList<String> selectedPaths = new ArrayList<String>();
	private ImageGridAdapter imageAdapter;
	ImageLoadListener imageLoadListener = new ImageLoadCallback(this);
	private ImageSelectListener imageSelectListener = new ImageSelectCallback(this);
	UiHandler uiHandler = new UiHandler(this);
	private Context activityContext;
	private BigDecimal itemWidth;
	private int itemSize;
	FileTraversal fileTraversal;
	private Bundle extras;
	private int itemMargin;
	private ImageLoader imageLoader;
	static ChoiceHandler choiceHandler;
	/**
	 * Static, so the value from the last intent read is shared by every instance of this activity.
	 */
	private static int listType = 0;
	
	private void initViews()
	{
		// Must run before the adapter is built, which reads fileTraversal.
		readIntent();
		imageLoader = new ImageLoader(activityContext);
		gridView = (GridView) findViewById(R.id.gridview);
		selectedContainer = (RelativeLayout) findViewById(R.id.selected_container);
		selectedLayout = (LinearLayout) findViewById(R.id.selected_layout);
		selectedCountView = (TextView) findViewById(R.id.selected_count);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// COMPLEX_UNIT_PX leaves the value unchanged, so this minimum cell width is 128 px on any
		// density.
		itemWidth = new BigDecimal(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
						128.0F, metrics));
		// Four columns if each cell stays wider than the minimum, otherwise three
		BigDecimal currentWidth = new BigDecimal((DensityUtil.getScreenWidth(activityContext)-DensityUtil.dip2px(activityContext, 6.0F))/4);
		// The check is strictly greater than. For example, on a 1080 px screen where dip2px gives
		// 18, the cell is (1080-18)/4 = 265 px, which beats 128, so four columns are used.
		if (currentWidth.compareTo(itemWidth)==1)
		{
			itemWidth=currentWidth;
		}
		else
		{
			itemWidth=new BigDecimal((DensityUtil.getScreenWidth(activityContext)-DensityUtil.dip2px(activityContext, 6.0F))/3);
		}
		imageAdapter = new ImageGridAdapter(activityContext,
				itemWidth.intValue(), fileTraversal.filecontent, imageSelectListener);
		gridView.setAdapter(imageAdapter);
	}

	private void readIntent()
	{
		// onCreate only calls initViews when the "data" extra exists, so extras are non-null here.
		extras = getIntent().getExtras();
		fileTraversal = (FileTraversal) extras.getParcelable("data");
		listType = extras.getInt(ImageFileListActivity.class.getSimpleName());
	}
	
	/**
	 * Relies on itemSize and itemMargin, which createImageView sets; until it runs both are 0 and
	 * no scroll happens.
	 */
	final void scrollToSelected()
	{
		if (selectedLayout != null)
		{
			int childCount = selectedLayout.getChildCount();
			if (childCount > 0)
			{
				// Example: five thumbnails of 216 px with a 3 px margin give 1095 px; on a 1080 px
				// screen the strip scrolls to x = 15, so the newest thumbnail ends at the right
				// edge.
				int totalWidth = childCount * itemSize+ childCount * itemMargin;
				int screenWidth = DensityUtil.getScreenWidth(activityContext);
				if (totalWidth > screenWidth)
				{
					scrollView.scrollTo(
							totalWidth - screenWidth,
							selectedContainer.getTop());
				}
			}
		}
	}
	
	final void updateSelectedVisibility()
	{
		selectedContainer
				.setVisibility(selectedLayout.getChildCount() > 0 ? View.VISIBLE
						: View.GONE);
	}
	
	final void updateTitle()
	{
		if (selectedLayout != null)
		{
			if (selectedLayout.getChildCount() > 0)
			{
				setHeadTitle("已选择"+selectedLayout.getChildCount()+"张");
			}
			else
			{
				setHeadTitle("选择图片" );
			}
		}
	}
	
	@SuppressLint("NewApi")
	public ImageView createImageView(String data, int position,
			RelativeLayout root, TextView count)
	{
		// Each strip thumbnail is one fifth of the screen width and is square.
		itemSize=DensityUtil.getScreenWidth(activityContext)/5;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				itemSize,itemSize);
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(layoutParams);
		itemMargin=DensityUtil.dip2px(activityContext, 1.0F);
		layoutParams.setMargins(itemMargin, itemMargin, 0, itemMargin);
		imageView.setBackgroundResource(R.drawable.shape_image_item_select);
		// Uses a different alpha call depending on the SDK level, because setImageAlpha needs
		// Jelly Bean and View.setAlpha needs Honeycomb.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			imageView.setImageAlpha((int) 100f);
		}
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			imageView.getBackground().setAlpha((int) 100f);
		}
		else
		{
			imageView.setAlpha(100f);
		}

		imageLoader.displayImage(imageView, imageLoadListener, data);
		// The click listener keeps the grid cell's root, count view and position, so a click on
		// the thumbnail can act on that grid cell.
		imageView.setOnClickListener(new ImageClickListener(this, data, root, count,
				position));
		return imageView;
	}

	@Override
	public void onClickHeadRight(View v)
	{
		// The number of selected images is taken from the strip's child count, not from
		// selectedPaths.
		int count=selectedLayout==null?0:selectedLayout.getChildCount();
		if (count <= 0)
		{
			showToast("没有选择照片");
		}
		else
		{
			if (choiceHandler!=null)
			{
				// The handler is notified before the upload thread starts.
				choiceHandler.onChoose(this);
			}
			final UploadThread upThread = new UploadThread(this);
			upThread.start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_choice);
		this.activityContext = this;
		setHeadRightVisibility(0);
		setHeadRightText("完成");
		Intent intent = getIntent();
		FileTraversal ft = intent.getParcelableExtra("data");
		if (ft!=null)
		{
			setHeadTitle(ft.filename);
			initViews();
		}
	}
}
