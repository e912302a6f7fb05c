/*
 * Lists saved phrases as swipeable rows whose hidden menu offers select and delete. Each row pairs
 * a content view and a menu view inside a SwipeMenuLayout. The two menu buttons carry the row and
 * its position as tags. One shared select listener and one shared delete listener read those tags
 * and report the position to the PhraseActionListener.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.model.Phrase;
import com.lanrerex.photopick.widgets.SwipeMenuLayout;

import java.util.List;

public class PhraseAdapter extends BaseAdapter {
	
	PhraseActionListener listener;

	private List<Phrase> phrases;
	
	private Context context = null;
	
	/**
	 * Shared by all rows; the tags on the clicked view tell these listeners which row was hit.
	 */
	private View.OnClickListener deleteClickListener = new PhraseDeleteClickListener(this);
	
	private View.OnClickListener selectClickListener = new PhraseSelectClickListener(this);

	public PhraseAdapter(Context context) {
		this.context = context;
	}
	
	public List<Phrase> getPhrases() {
		return phrases;
	}

	public void setPhraseListener(PhraseActionListener listener) {
		this.listener = listener;
	}

	public void setPhrases(List<Phrase> phrases) {
		this.phrases = phrases;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return phrases == null ? 0 : phrases.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing when the list is null or the position is past its end.
		return phrases != null && phrases.size() > position ? phrases
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhraseViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new PhraseViewHolder(this);
			View contentView = LayoutInflater.from(context).inflate(
					R.layout.item_phrase, null);
			View menuView = LayoutInflater.from(context).inflate(
					R.layout.item_phrase_menu, null);
			holder.titleView = (TextView) contentView
					.findViewById(R.id.chat_phrase_item_title_tv);
			holder.contentView = (TextView) contentView
					.findViewById(R.id.chat_phrase_item_content_tv);
			holder.selectView = (TextView) menuView
					.findViewById(R.id.chat_phrase_item_select_tv);
			holder.deleteView = (TextView) menuView
					.findViewById(R.id.chat_phrase_item_delete_tv);

			view = new SwipeMenuLayout(contentView, menuView, null, null);
			view.setTag(holder);
		} else {
			holder = (PhraseViewHolder) view.getTag();
		}
		// The tags are rewritten on every bind because recycled rows move to new positions.
		// R.id.target holds the swipe layout so it can be closed after a click.
		holder.selectView.setTag(R.id.target, view);
		holder.selectView.setTag(R.id.tag, position);
		holder.deleteView.setTag(R.id.target, view);
		holder.deleteView.setTag(R.id.tag, position);
		// The click listeners are attached only once a PhraseActionListener is set, because the
		// shared listeners call it directly.
		if (listener != null) {
			holder.selectView.setOnClickListener(selectClickListener);
			holder.deleteView.setOnClickListener(deleteClickListener);
		}
		holder.titleView.setText(phrases.get(position).getCYYBT());
		holder.contentView.setText(phrases.get(position).getCYYNR());
		return view;
	}
	
}
