/*
 * Row helper that caches child views by id, so getView in CommonAdapter skips repeated
 * findViewById calls on recycled rows. get attaches one holder to a row view as its tag and
 * returns the same holder on every later call for that view. findView searches the row the first
 * time an id is asked for and then answers from the cache. The typed helpers only narrow the
 * return type.
 */
package com.lanrerex.photopick.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * listview优化的viewholder
 */
public class ViewHolder {

	// 已查找过的子View，按id缓存
	private final SparseArray<View> views;
	// 每个item的View
	private final View view;

	private ViewHolder(View view) {
		// The holder keeps the row view; the cache starts empty.
		this.view = view;
		this.views = new SparseArray<View>();
		// get overwrites this tag with the holder right after construction, so on return the tag
		// is the ViewHolder.
		view.setTag(views);
	}

	/**
	 * 取得绑定在view上的ViewHolder，没有则新建并绑定
	 * 
	 * @param view
	 * @return
	 */
	public static ViewHolder get(View view) {
		// The tag must be either unset or a ViewHolder; any other tag makes this cast throw.
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}
		return viewHolder;
	}

	/**
	 * 根据具体的控件id返回对应的控件
	 * 
	 * @param id
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		View v = views.get(id);
		if (v == null) {
			v = view.findViewById(id);
			// A missing id is stored as null, so later calls search the row again.
			views.put(id, v);
		}
		// The cast is unchecked, so asking for the wrong view type fails only where the caller
		// uses the result.
		return (T) v;
	}
	
	public TextView findTextView(int id){
		return findView(id);
	}
	
	public ImageView findImageView(int id){
		return findView(id);
	}
}
