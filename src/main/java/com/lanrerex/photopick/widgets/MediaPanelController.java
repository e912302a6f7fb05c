/*
 * Builds and drives a chat input panel inside the host Activity: a GridView of function entries
 * (picture, camera and any list given later) and a ViewPager of emoji grid pages with a row of
 * indicator dots. The constructor looks up the views under the panel layout, fills the function
 * grid, builds the emoji pages from drawable resources found by reflection, then creates one dot
 * per page. Clicks, page changes and visibility switches are handled by separate package classes
 * that read this controller's package-private fields. Visibility changes are posted to the root
 * view's message queue rather than applied at once.
 */
package com.lanrerex.photopick.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.lanrerex.doctor.R;
import com.lanrerex.doctor.chat.PanelAdapter;
import com.lanrerex.kkzxysb.model.PanelModel;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 面板控制器
 */
public class MediaPanelController {

	Activity activity;

	// 面板控件
	GridView gridView;
	ViewPager viewPager;
	LinearLayout dotContainer;
	View hintView;
	View rootView;

	// 数据源
	List<PanelModel> items = new ArrayList<PanelModel>();
	/**
	 * Adapter for the function grid; it is handed the items list, so setItems must pass any
	 * replacement list on to it.
	 */
	PanelAdapter adapter;

	ActionCallback callback;
	/**
	 * Receives the function-entry actions; while it is null, PanelItemClickListener ignores every
	 * click.
	 */
	ActionListener actionListener;

	EditText inputField;

	public MediaPanelController(Activity activity) {
		super();
		this.activity = activity;
		// Field initializers such as imageIds and pages run before this body, so initViews can use
		// them although they are declared further down.
		initViews();
	}

	/**
	 * Returns grid rows for emoji indexes start to start+count-1, each a map whose key "image"
	 * holds a drawable id, followed by one delete-button row, so a page of 20 yields 21 rows.
	 * Indexes must stay below imageIds.length (107).
	 */
	private List<Map<String, Object>> loadImages(int start, int count) {
		List<Map<String, Object>> images = new ArrayList<Map<String, Object>>();
		int len = start + count;

		for (int i = start; i < len; i++) {
			// 判断index,通过反射获取图片
			if (i < 10) {
				try {
					Field field = R.drawable.class
							.getDeclaredField("f00" + i);
					imageIds[i] = Integer.parseInt(field.get(null).toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else if (i < 100) {
				try {
					Field field = R.drawable.class.getDeclaredField("f0" + i);
					imageIds[i] = Integer.parseInt(field.get(null).toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Field field = R.drawable.class.getDeclaredField("f" + i);
					imageIds[i] = Integer.parseInt(field.get(null).toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}

			// If the field is missing or unreadable, the error is only printed and imageIds[i]
			// keeps its earlier value, 0 if never set, which is still added as a row.
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("image", imageIds[i]);
			images.add(listItem);
		}

		// 添加删除按钮
		Map<String, Object> listItem = new HashMap<String, Object>();
		listItem.put("image", R.drawable.com_yuntongxun_ecdemo_biaoqing_img_delete);
		images.add(listItem);
		return images;
	}

	/**
	 * Emoji per page; with 7 columns, 20 emoji plus the delete entry fill exactly three rows.
	 */
	final int PageSize = 20;
	/**
	 * Resource ids for emoji 0 to 106, filled by loadImages; its length of 107 is the total that
	 * createPages splits into pages.
	 */
	int[] imageIds = new int[107];

	/**
	 * Adds one dot per page to dotContainer and selects the first; pages must already be filled,
	 * because the array is sized from pages.size().
	 */
	private void createDots() {
		dots = new ImageView[pages.size()];

		for (int i = 0; i < pages.size(); i++) {
			dots[i] = new ImageView(activity);
			dots[i].setImageResource(R.drawable.com_yuntongxun_ecdemo_sj_dot);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 0, 10, 0);
			dots[i].setLayoutParams(layoutParams);

			dotContainer.addView(dots[i]);
		}
		dots[0].setSelected(true);
	}

	/**
	 * Builds six pages: five full ones covering indexes 0 to 99, then one for the remainder, 107 -
	 * 100 = 7 emoji plus delete. Each page gets the same grid styling and a click listener given
	 * its page index, the page size and its end index.
	 */
	private void createPages() {

		int i;
		for (i = 0; i < 5; i++) {
			// Page i starts at i*20; for example page 3 covers 60 to 79 and its end index is 80.
			int startIndex = i * 20;
			int count = PageSize;
			int nextIndex = startIndex + count;
			List<Map<String, Object>> images = loadImages(startIndex, count);

			// item点击事件
			GridView gridview1 = new GridView(activity);
			
			gridview1.setNumColumns(7);
			gridview1.setHorizontalSpacing(1);
			gridview1.setVerticalSpacing(10);
			gridview1.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridview1.setCacheColorHint(0);
			gridview1.setPadding(5, 0, 5, 0);
			// A transparent selector and cache hint, so pressed cells show no highlight.
			gridview1.setSelector(new ColorDrawable(0));
			gridview1.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			gridview1.setGravity(Gravity.CENTER);

			gridview1
					.setOnItemClickListener(new FaceGridClickListener(this, i,
							PageSize, nextIndex));

			gridview1.setAdapter(new SimpleAdapter(activity, images,
					R.layout.com_yuntongxun_ecdemo_sj_gridview_item,
					new String[] { "image" }, new int[] { R.id.item_image }));

			pages.add(gridview1);
		}

		// After the loop i is 5, so the last page starts at 100 with count 7 and ends at 107.
		int startIndex = i * 20;
		int count = 107 - startIndex;
		List<Map<String, Object>> images = loadImages(startIndex, count);

		// item点击事件
		GridView gridview1 = new GridView(activity);
		
		
		gridview1.setNumColumns(7);
		gridview1.setHorizontalSpacing(1);
		gridview1.setVerticalSpacing(10);
		gridview1.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridview1.setCacheColorHint(0);
		gridview1.setPadding(5, 0, 5, 0);
		gridview1.setSelector(new ColorDrawable(0));
		gridview1.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		gridview1.setGravity(Gravity.CENTER);

		gridview1
				.setOnItemClickListener(new FaceGridClickListener(this, i,
						PageSize, startIndex + count));

		gridview1.setAdapter(new SimpleAdapter(activity, images,
				R.layout.com_yuntongxun_ecdemo_sj_gridview_item,
				new String[] { "image" }, new int[] { R.id.item_image }));
		pages.add(gridview1);

		// Set only after the list is complete, so the pager sees all six pages.
		viewPager.setAdapter(new PanelPagerAdapter(this));
	}

	/**
	 * One indicator per page, indexed like pages; PanelPageChangeListener selects the dot matching
	 * the current page.
	 */
	ImageView[] dots = null;
	List<View> pages = new ArrayList<View>();

	private void bindItemClick() {
		gridView.setOnItemClickListener(new PanelItemClickListener(this));
	}

	/**
	 * Views must be found before setupData, which installs adapters and listeners on them.
	 */
	void initViews() {
		rootView = activity
				.findViewById(R.id.panel_layout);
		gridView = (GridView) rootView
				.findViewById(R.id.panel_gridview);
		viewPager = (ViewPager) rootView
				.findViewById(R.id.view_pager);
		dotContainer = (LinearLayout) rootView
				.findViewById(R.id.dot_container);
		hintView = rootView.findViewById(R.id.biaoqing_hint);
		adapter = new PanelAdapter(activity, items);
		setupData();
		bindItemClick();
	}

	/**
	 * Posts the change with a 1 ms delay to the root view's queue, so it runs later on that view's
	 * thread instead of inside the caller.
	 */
	public void setBarVisibility(final int visibility) {
		rootView.postDelayed(new VisibilityRunnable(this, visibility), 1L);
	}

	public void setInputField(EditText inputField) {
		this.inputField = inputField;
	}

	void log(String log) {
		Logger.log(getClass().getSimpleName() + ":" + log);
	}

	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}

	/**
	 * Also deferred through the root view's queue; PanelSwitchRunnable decides what each tab type
	 * shows.
	 */
	public void switchPanel(final EmojiTabType tabType) {
		rootView.postDelayed(new PanelSwitchRunnable(this, tabType), 1L);
	}

	public void setActionListener(ActionListener listener) {
		this.actionListener = listener;
	}

	/**
	 * Replaces the list instead of adding to it, so the two default entries are dropped unless the
	 * new list contains them. Click handling reads this same field, so positions stay aligned with
	 * the adapter.
	 */
	public void setItems(List<PanelModel> panels) {
		this.items = panels;
		if (adapter != null)
			adapter.setPanels(this.items);
	}

	/**
	 * Order matters: the function grid is filled first, the pages are built before the dots, and
	 * the page listener is attached last, once dots exist.
	 */
	void setupData() {
		gridView.setAdapter(adapter);
		// These labels must match the strings PanelItemClickListener compares against, since
		// clicks are dispatched by text.
		items.add(new PanelModel(R.drawable.com_yuntongxun_ecdemo_sj_tupian,
				"图片"));
		items.add(new PanelModel(R.drawable.com_yuntongxun_ecdemo_sj_paizhao,
				"拍照"));
		adapter.notifyDataSetChanged();

        createPages();
        createDots();
        viewPager.setOnPageChangeListener(new PanelPageChangeListener(this));
	}

}
