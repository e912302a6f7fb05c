/*
 * Lists service time slots, and each row shows its weekdays, its start-to-end time and a checkbox
 * for its KYZT flag. Clicks are passed on through three caller-set callbacks: a tap on the row
 * sends the item, while a long press and a checkbox tap each send the position. New listener
 * objects are made on each bind, so they carry the row's current item and position.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.enums.WeekType;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

import java.util.List;

public class ServiceTimeAdapter extends BaseAdapter {

	ServiceTimeCheckCallback checkListener;

	ServiceTimeItemClickCallback itemClickListener;

	ServiceTimeLongClickCallback itemLongClickListener;

	private Context context;
	private List<ServiceTimeItemNew> items;

	public ServiceTimeAdapter(Context context, List<ServiceTimeItemNew> items) {
		super();
		this.context = context;
		this.items = items;
	}

	public void setItemLongClickListener(ServiceTimeLongClickCallback itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
	}

	public void setCheckListener(ServiceTimeCheckCallback checkListener) {
		this.checkListener = checkListener;
	}

	public void setItemClickListener(ServiceTimeItemClickCallback itemClickListener) {
		this.itemClickListener = itemClickListener;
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
		ServiceTimeViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new ServiceTimeViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.item_service_time, null);
			holder.container = (LinearLayout) view.findViewById(R.id.serviceTimeItemLayout);
			holder.daysView = (TextView) view.findViewById(R.id.service_time_weekdays_tv);
			holder.timeView = (TextView) view.findViewById(R.id.service_time_hours_tv);
			holder.checkBox = (CheckBox) view.findViewById(R.id.service_time_iscommand_cb);
			view.setTag(holder);
		} else {
			holder = (ServiceTimeViewHolder) view.getTag();
		}
		
		ServiceTimeItemNew stin = items.get(position);
		// The start and end times are kept on the holder and joined as "start -end".
		holder.startTime = stin.getKSSJ();
		holder.endTime  = stin.getJCSJ();
		if(stin!=null){
			String kyzt = stin.getKYZT();
			// Only the exact value "Y" checks the box. Any other value, including null, unchecks
			// it, which also resets recycled rows.
			if("Y".equals(kyzt)){
				holder.checkBox.setChecked(true);
			}else{
				holder.checkBox.setChecked(false);
			}
			//给日期赋值
			if(stin.getDAYS().contains(",")){
				String[] ssString = stin.getDAYS().split(",");
				StringBuilder builder = new StringBuilder();
				for(String s:ssString){
					builder.append(WeekType.fromCode(s).getDescription()+" , ");
				}
				String  s= builder.toString();
				s = s.substring(0,s.length()-2);
				holder.daysView.setText(s);
			}else{
				holder.daysView.setText(WeekType.fromCode(stin.getDAYS().toString()).getDescription());
			}
			holder.timeView.setText(holder.startTime+" -"+holder.endTime);
		}else{
			holder.timeView.setText(holder.startTime+" -"+holder.endTime);
		}
		// The listeners are replaced on every bind so a recycled row reports its new item and
		// position, not an earlier one.
		holder.container.setOnClickListener(new ServiceTimeClickListener(this, stin));
		holder.container.setOnLongClickListener(new ServiceTimeLongClickListener(this, position));
		holder.checkBox.setOnClickListener(new ServiceTimeCheckListener(this, position));
		return view;
	}

}
