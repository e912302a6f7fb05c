/*
 * Supplies PanelModel entries, each drawn as an icon and a label from activity_chat_panel_item.
 * getView inflates a row only when no recycled row is given. It caches the row's views in a
 * PanelViewHolder set as the row's tag and fills them from the model at that position.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.model.PanelModel;

import java.util.List;

public class PanelAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * Must be non-null, since getCount reads its size; setPanels replaces it.
	 */
	List<PanelModel> panels;

	public PanelAdapter(Context context, List<PanelModel> panels) {
		inflater = LayoutInflater.from(context);
		this.panels = panels;
	}

	public PanelModel getPanelAt(int index) {
		return panels.get(index);
	}

	public void setPanels(List<PanelModel> data) {
		this.panels = data;
		// Needed so the attached list view redraws with the new entries.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return panels.size();
	}

	@Override
	public Object getItem(int position) {
		return getPanelAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across setPanels.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PanelViewHolder holder = null;
		if (convertView == null) {
			// No parent is passed, so the layout parameters on the row's XML root are not applied.
			convertView = inflater.inflate(R.layout.activity_chat_panel_item, null);
			holder = new PanelViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.label = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (PanelViewHolder) convertView.getTag();
		}
		PanelModel panel = getPanelAt(position);
		holder.icon.setImageResource(panel.img);
		holder.label.setText(panel.text);
		return convertView;
	}

}
