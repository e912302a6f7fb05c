/*
 * Lists contacts from a caller-owned list as rows with an avatar and a name, reusing recycled rows
 * through a holder stored as the row's tag. Avatars load through one BitmapUtils that uses the
 * same placeholder for loading and for failure. Entries whose name is exactly one character act as
 * letter headings and are reported as not enabled, so they cannot be clicked.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.model.JB_Message;

import java.util.List;

public class ContactSimpleAdapter extends BaseAdapter{

	private Context context;
	
	private List<JB_Message> items;
	
	BitmapUtils bitmapUtils;
	
	BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	
	public ContactSimpleAdapter(Context context, List<JB_Message> items) {
		super();
		this.context = context;
		this.items = items;
		bitmapUtils = new BitmapUtils(context);
		// 默认头像图片
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.touxiang));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.touxiang));
	}

	public List<JB_Message> getItems() {
		return items;
	}

	/**
	 * Replaces only the list reference. The caller must call notifyDataSetChanged for the view to
	 * redraw.
	 */
	public void setItems(List<JB_Message> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleContactHolder holder;
		View view = convertView;
		// A new row is inflated with a null parent and gets its holder as its tag only once.
		// Recycled rows skip straight to rebinding.
		if (view == null) {
			holder = new SimpleContactHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.item_contact_indexed, null);
			holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		} else {
			holder = (SimpleContactHolder) view.getTag();
		}
		holder.nameView.setText(items.get(position).getXM());
		String avatarUrl = items.get(position).getZPURL();
		bitmapUtils.display(holder.avatarView, avatarUrl, displayConfig);
		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// A one-character name, such as "A", marks a heading row.
		if(items.get(position).getXM().length() == 1){
			return false;//如果是字母标题
		}else{
			return super.isEnabled(position);
		}
	}

}
