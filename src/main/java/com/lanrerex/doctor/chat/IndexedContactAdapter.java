/*
 * Shows contacts sorted into pinyin groups and draws a group header on the first row of each
 * group. The caller supplies both the contact list and a map from each pinyin head to the position
 * where that group starts. getView compares the row position with that map to decide whether to
 * show the header. Single-character names are treated as heading rows and are disabled.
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

import java.util.HashMap;
import java.util.List;

public class IndexedContactAdapter extends BaseAdapter {

	private Context context;

	private List<JB_Message> contacts;
	
	/**
	 * Maps each pinyin head to its first position in contacts. It must stay in step with the list,
	 * and both setters leave the refresh to the caller.
	 */
	private HashMap<String,Integer> pinYinIndexMap;
	
	private BitmapUtils bitmapUtils;
	
	BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

	public IndexedContactAdapter(Context context,
			List<JB_Message> contacts,
			HashMap<String, Integer> pinYinIndexMap) {
		super();
		this.context = context;
		this.contacts = contacts;
		this.pinYinIndexMap = pinYinIndexMap;
		bitmapUtils = new BitmapUtils(context);
		// 默认头像图片
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.touxiang));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.touxiang));
	}

	public String getPinYinHeadAt(int position) {
		return contacts.get(position).getPinYinHead();
	}
	
	public List<JB_Message> getContacts() {
		return contacts;
	}

	public void setPinYinIndexMap(HashMap<String, Integer> pinYinIndexMap) {
		this.pinYinIndexMap = pinYinIndexMap;
	}

	public void setContacts(List<JB_Message> contacts) {
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexedContactHolder holder;
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_contact_indexed, null);
			holder = new IndexedContactHolder(this);
			holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.pinYinView = (TextView) view.findViewById(R.id.pinyin_index);
			view.setTag(holder);
		} else {
			holder = (IndexedContactHolder) view.getTag();
		}
		final String py = getPinYinHeadAt(position);
		// The map value is unboxed here, so every head in the list needs an entry. Example: heads
		// A, A, B with the map {A=0, B=2} show headers at positions 0 and 2 only.
		if (position == pinYinIndexMap.get(py)) {
			holder.pinYinView.setVisibility(View.VISIBLE);
			holder.pinYinView.setText(contacts.get(position).getPinYinHead());
		} else {
			// A recycled row may still show a header from its earlier position, so the header is
			// hidden here.
			if (holder.pinYinView.getVisibility() == View.VISIBLE) {
				holder.pinYinView.setVisibility(View.GONE);
			}
		}
		String avatarUrl = contacts.get(position).getZPURL();
		bitmapUtils.display(holder.avatarView, avatarUrl, displayConfig);
		holder.nameView.setText(contacts.get(position).getXM());
		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		// A null at any step of this chain falls through to the default enabled state instead of
		// throwing.
		if(contacts != null && contacts.get(position) != null && 
				contacts.get(position).getXM() != null &&
				contacts.get(position).getXM().length() == 1){
			return false;//如果是字母标题
		}else{
			return super.isEnabled(position);
		}
	}
	
}
