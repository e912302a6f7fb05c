/*
 * Holds the views of one service time row, plus the start and end time strings last bound to it.
 */
package com.lanrerex.doctor.chat;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class ServiceTimeViewHolder {
	
	final ServiceTimeAdapter adapter;
	
	LinearLayout container;
	/** 选择星期 */
	TextView daysView;
	/** 选择时间*/
	TextView timeView;
	
	CheckBox checkBox;
	
	/** 开始时间*/
	String startTime;
	/** 结束时间 */
	String endTime;

	ServiceTimeViewHolder(ServiceTimeAdapter adapter) {
		this.adapter = adapter;
	}

}
