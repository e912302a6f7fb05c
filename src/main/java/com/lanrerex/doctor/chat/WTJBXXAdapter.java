/*
 * Shows a list of WTJBXX question entries, each row with an avatar, name, age, question text,
 * category, relative time and unread badge. setItems and addItems change a synchronized list under
 * its lock, sort it newest first with WTJBXXComparator and call notifyDataSetChanged. getView
 * reads the list by position and fills a recycled WTJBXXViewHolder.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.photopick.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WTJBXXAdapter extends BaseAdapter {
	private Comparator<WTJBXX> comparator = new WTJBXXComparator(this);
	BitmapUtils imageLoader;
	/**
	 * Display settings passed to every avatar load; photo_default is shown both while loading and
	 * when a load fails.
	 */
	BitmapDisplayConfig bitmapUtils = new BitmapDisplayConfig();
	private List<WTJBXX> items;
	private Context context;

	public WTJBXXAdapter(Context context) {
		this.context = context;
		// Wrapped in a synchronized list whose lock setItems and addItems hold, so their clear,
		// add and sort steps do not interleave.
		this.items = Collections.synchronizedList(new ArrayList<WTJBXX>());
		
		imageLoader = new BitmapUtils(context);
		bitmapUtils.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.photo_default));
		bitmapUtils.setLoadingDrawable(context.getResources().getDrawable(R.drawable.photo_default));
		
	}

	public WTJBXX getItemAt(int index) {
		return items.get(index);
	}

	public List<WTJBXX> getItems() {
		// Returns the live list, not a copy; callers that change or iterate it should hold its
		// lock, as the setters do.
		return items;
	}

	/**
	 * Replace all previous session
	 *
	 * @param list
	 *            the list of new session
	 */
	public void setItems(final List<WTJBXX> list) {
		synchronized(items){
			// A null or empty list leaves the adapter empty and skips the sort.
			items.clear();
			if(list!=null&&list.size()>0){
				items.addAll(list);
				// A sort failure is only printed; the items stay in whatever order the failed sort
				// left them, and the view is still refreshed.
				try {
					Collections.sort(items, comparator);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			notifyDataSetChanged();
		}
		
	}

	public void addItems(List<WTJBXX> list) {
		synchronized(items){
			// Unlike setItems, this needs a non-null list. New items are merged and the whole list
			// is sorted again, so they are placed by time rather than at the end.
			items.addAll(list);
			try {
				Collections.sort(items, comparator);
			} catch (Exception e) {
				e.printStackTrace();
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WTJBXXViewHolder holder = null;
		if (convertView == null) {
			holder = new WTJBXXViewHolder(this);

			// Passing the parent with false gives the row layout parameters from the parent
			// without attaching it, since the list attaches rows itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
			
			holder.avatar = (RoundImageView)convertView.findViewById(R.id.avatar);
			holder.nameText = (TextView)convertView.findViewById(R.id.zxyh);
			holder.ageText = (TextView)convertView.findViewById(R.id.ageTextView);
			holder.questionText = (TextView)convertView.findViewById(R.id.content);
			holder.categoryText = (TextView)convertView.findViewById(R.id.keshi);
			holder.timeText = (TextView)convertView.findViewById(R.id.time);
			holder.badgeText = (TextView)convertView.findViewById(R.id.counts);
			
			convertView.setTag(holder);
		}else{
			holder = (WTJBXXViewHolder)convertView.getTag();
		}
		
		WTJBXX item = items.get(position);
		
		// The name is followed by a gray vertical bar rendered from HTML, separating it from the
		// age text beside it.
		holder.nameText.setText(Html.fromHtml(item.getZXRXM() + "  <font color='#999999'>|</font>  "));
		
		// Builds the age text from getZXRXB and getZXRNL. "A" and "30" give "A 30"; "A" and empty
		// give "A " with a trailing space; empty and "30" give "30". A value like "-5" replaces
		// everything with "5", and both empty give the fixed fallback.
		String ageInfo = "";
		if (!TextUtils.isEmpty(item.getZXRXB())) {
			ageInfo = item.getZXRXB() + " ";
		} else if (TextUtils.isEmpty(item.getZXRNL())) {
			ageInfo = "0岁";
		}
		if (!TextUtils.isEmpty(item.getZXRNL())) {
			if (item.getZXRNL().startsWith("-")) {
				ageInfo = item.getZXRNL().substring(1);
			} else{
				ageInfo += item.getZXRNL();
			}
		}
		holder.ageText.setText(ageInfo);

		imageLoader.display(holder.avatar, item.getZPURL(), bitmapUtils);
		
		// An empty time, or one that parseDateTime does not map above 0, shows nothing; otherwise
		// the parsed value is shown as relative time.
		holder.timeText.setText(TextUtils.isEmpty(item.getTWSJ())?"":(DateUtil.parseDateTime(item.getTWSJ()) > 0 ? DateUtil.formatRelativeTime(DateUtil.parseDateTime(item.getTWSJ()),1):""));

		holder.questionText.setText(item.getZXWT());
		
		if(TextUtils.isEmpty(item.getFLMC())){
			// A question without a category name shows a fixed fallback label instead.
			holder.categoryText.setText("其他问题");
		}else{
			holder.categoryText.setText(item.getFLMC());
		}

		// The badge is hidden when the count is empty or "0". The GONE branch is needed because a
		// recycled row may still show a previous item's badge.
		if (!TextUtils.isEmpty(item.getWDXXS()) && !"0".equals(item.getWDXXS())) {
			holder.badgeText.setVisibility(View.VISIBLE);
			holder.badgeText.setText(item.getWDXXS());
		} else {
			holder.badgeText.setVisibility(View.GONE);
		}

		return convertView;
	}

}
