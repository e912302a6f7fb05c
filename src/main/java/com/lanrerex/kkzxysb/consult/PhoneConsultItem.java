/*
 * Adapter row for a phone consult record. It shows the start time and the duration in minutes.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.text.TextUtils;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;

class PhoneConsultItem extends CommonAdapter<PatientsTellDetails> {
	final PhoneConsultFragment owner;

	PhoneConsultItem(PhoneConsultFragment owner, int layout) {
		super(layout);
		this.owner = owner;
	}

	@Override
	public void bindView(Context context, ViewHolder mHolder,
			int position, PatientsTellDetails model) {
		super.bindView(context, mHolder, position, model);
		mHolder.findTextView(R.id.consult_start_time).setText(model.getZXKSSJ());
		// A null or empty duration shows "0分钟". For example, a value of "15" is shown as "15分钟".
		if (TextUtils.isEmpty(model.getSJZXSC())){
			mHolder.findTextView(R.id.consult_minute).setText("0分钟");
		}else{
			mHolder.findTextView(R.id.consult_minute).setText(model.getSJZXSC() + "分钟");
		}
		
	}

}
