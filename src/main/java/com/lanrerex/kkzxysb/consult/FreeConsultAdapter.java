/*
 * Binds each free-consultation record to a row of the consult list layout. Each row shows the
 * getHFWT() text, a category label from getFLMC() and the getTWSJ() time formatted through
 * DateUtil. The owning fragment is stored but nothing here reads from it.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.text.TextUtils;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.PatientsFreeDetails;
import com.lanrerex.kkzxysb.util.DateUtil;

class FreeConsultAdapter extends CommonAdapter<PatientsFreeDetails>
{
	final PatientFreeConsultFragment fragment;

	FreeConsultAdapter(PatientFreeConsultFragment freeConsultFragment, int layoutResId)
	{
		super(layoutResId);
		fragment = freeConsultFragment;
	}

	@Override
	public void bindView(Context context, ViewHolder holder, int position, PatientsFreeDetails item)
	{
		super.bindView(context, holder, position, item);
		holder.findTextView(R.id.consultText).setText(item.getHFWT());
		// An empty or null getFLMC() is replaced by a fixed label, so the category cell is never
		// blank.
		if (TextUtils.isEmpty(item.getFLMC()))
			holder.findTextView(R.id.consultType).setText("其他咨询");
		else
			holder.findTextView(R.id.consultType).setText(item.getFLMC());
		holder.findTextView(R.id.consultTime).setText(DateUtil.formatDateString(item.getTWSJ(), DateUtil.DEFAULT_FORMAT, 1));
	}

}
