package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 封装好的通用型PopupWindow
 *
 * @param <T>
 */
public abstract class BasePopupWindow<T> extends PopupWindow {

	protected View anchorView;
	protected Context context;
	protected List<T> items;

	/**
	 * 设定Popup的内容View和宽度，高度，是否可聚焦，数据列表
	 * 
	 * @param parentView
	 * @param width
	 * @param height
	 * @param focusable
	 * @param items
	 */
	public BasePopupWindow(View parentView, int width, int height, boolean focusable, List<T> items) {
		// An empty extras array is passed, so bindExtras is skipped.
		this(parentView, width, height, focusable, items, new Object[]{});
	}

	/**
	 * 设定Popup的内容View和宽度，高度，是否可聚焦，数据列表，其他额外参数
	 * 
	 * @param parentView
	 * @param width
	 * @param height
	 * @param focusable
	 * @param items
	 * @param extras
	 */
	public BasePopupWindow(View parentView, int width, int height, boolean focusable, List<T> items, Object... extras){
		super(parentView, width, height, focusable);
		this.anchorView = parentView;
		this.context = parentView.getContext();
		// A null list leaves items null rather than empty.
		if (items != null){
			this.items = items;
		}
		if (extras != null && extras.length > 0){
			bindExtras(extras);
		}
		// Older platform versions handle outside touches only when a background drawable is set.
		setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setTouchInterceptor(new OutsideTouchListener(this));
		// These hooks run during the super constructor, before subclass field initializers, so
		// subclass fields still hold their default values here.
		initView();
		initData();
		initListeners();
	}
	
	/**
	 * 从容器中找到一个View的便捷方法
	 * 
	 * @param id
	 * @return
	 */
	public View findView(int id){
		// Searches anchorView, not this popup's content view.
		return anchorView.findViewById(id);
	}
	
	/**
	 * 初始化View
	 */
	public abstract void initView();
	
	/**
	 * 额外参数的绑定
	 * 
	 * @param extras
	 */
	protected abstract void bindExtras(Object... extras);
	
	/**
	 * 初始化数据
	 */
	public abstract void initData();
	
	/**
	 * 初始化自定义监听器
	 */
	public abstract void initListeners();
	
}
