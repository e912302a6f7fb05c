/*
 * Binds each image-text consultation record to the same consult row layout as the free-consult
 * adapter: the text, a category label with the same fallback, and the formatted time. It also
 * marks the status cell with an icon chosen from getWTZTM(). The owning fragment is held only to
 * reach its resources.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.PatientsImageTextDetails;
import com.lanrerex.kkzxysb.util.DateUtil;

class ImageTextConsultAdapter extends CommonAdapter<PatientsImageTextDetails>
{
	final ImageTextConsultFragment fragment;

	ImageTextConsultAdapter(ImageTextConsultFragment piechartFragment, int layoutResId)
	{
		super(layoutResId);
		fragment = piechartFragment;
	}

	@Override
	public void bindView(Context context, ViewHolder holder, int position, PatientsImageTextDetails item)
	{
		super.bindView(context, holder, position, item);
		holder.findTextView(R.id.consultText).setText(item.getHFWT());
		if (TextUtils.isEmpty(item.getFLMC()))
			holder.findTextView(R.id.consultType).setText("其他咨询");
		else
			holder.findTextView(R.id.consultType).setText(item.getFLMC());
		holder.findTextView(R.id.consultTime).setText(DateUtil.formatDateString(item.getTWSJ(), DateUtil.DEFAULT_FORMAT, 1));
		TextView button = holder.findTextView(R.id.consultStatus);//问题状态
		// The status cell is cleared of text, so only the icon added below shows the state.
		button.setText("");
		Drawable drawable;
		// Codes "01" and "02" select one drawable and "03" and "04" a second. Any other value,
		// null included, gets a third. Because equals is called on the literal, a null code cannot
		// throw.
		if ("01".equals(item.getWTZTM())
				|| "02".equals(item.getWTZTM()))
			drawable = fragment.getResources().getDrawable(R.drawable.bg_img_txdate);
		else if ("03".equals(item.getWTZTM())
				|| "04".equals(item.getWTZTM()))
			drawable = fragment.getResources().getDrawable(R.drawable.bg_img_serviceover);
		else
			drawable = fragment.getResources().getDrawable(R.drawable.bg_img_order_over);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
		// first set to the drawable's minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		button.setCompoundDrawables(null, null, drawable, null);
	}

}
