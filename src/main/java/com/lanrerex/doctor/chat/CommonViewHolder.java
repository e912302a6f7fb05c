/*
 * Wraps one inflated list row so an adapter can reuse it. get either inflates a new row, which
 * stores this holder as its tag, or takes the holder back from a recycled row and updates its
 * position. Child views are then looked up once by id and cached. The chained set methods write
 * text, images, visibility or an image loaded from a URL into them.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerex.kkzxysb.util.TaskOrder;

public class CommonViewHolder {
	
	private int position;
	
	/**
	 * Cache of child views keyed by resource id. getViewById fills it lazily, so each findViewById
	 * runs once per row.
	 */
	private final SparseArray<View> views;
	
	private View convertView;
	
	private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,false);
		// setTag
		convertView.setTag(this);
	}

	public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
			int position) {
		CommonViewHolder holder;
		if (convertView == null) {
			holder = new CommonViewHolder(context, parent, layoutId,position);
		} else {
			// Any non-null convertView must have been made by this class, because its tag is cast
			// back to a holder here.
			holder = (CommonViewHolder) convertView.getTag();
			holder.position = position;
		}
		return holder;
	}

	public View getConvertView() {
		return convertView;
	}

	public <T extends View> T getViewById(int id) {
		View view = views.get(id);
		if (view == null) {
			view = convertView.findViewById(id);
			views.put(id, view);
		}
		return (T) view;
	}
	
	public CommonViewHolder setVisibility2(int viewId,int visibility){
		View view = getViewById(viewId);
		view.setVisibility(visibility);
		return this;
	}
	
	public CommonViewHolder setText2(int viewId,String text){
		TextView view = getViewById(viewId);
		view.setText(text);
		return this;
	}
	
	public CommonViewHolder setImageResource2(int viewId,int resId){
		ImageView view = getViewById(viewId);
		view.setImageResource(resId);
		return this;
	}
	
	public CommonViewHolder setImageUrl(int viewId,String imageUrl){
		ImageView iv = getViewById(viewId);
    	com.lanrerex.kkzxysb.util.ImageLoader.getInstance(3, TaskOrder.LIFO).displayImage(imageUrl, iv);
    	return this;
	}
}
