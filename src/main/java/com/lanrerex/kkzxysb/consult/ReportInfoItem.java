/*
 * Adapter row for a report interpretation record. It shows the person's name, the hospital, the
 * time relative to now, and a status icon to the right of the state label. Blank fields fall back
 * to fixed placeholder text, and the icon is chosen from the JDZT string.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.util.DateUtil;

class ReportInfoItem extends CommonAdapter<ReportInfo> {
	final ReportFragment owner;

	ReportInfoItem(ReportFragment owner, int layout) {
		super(layout);
		this.owner = owner;
	}

	@Override
	public void bindView(Context context, ViewHolder mHolder,
			int position, ReportInfo reportInfo) {
		super.bindView(context, mHolder, position, reportInfo);
		// A null or empty name shows the placeholder "姓名" instead.
		mHolder.findTextView(R.id.consult_patient_name).setText(TextUtils.isEmpty(reportInfo.getZXRXM()) ? "姓名" : reportInfo.getZXRXM());
		if (TextUtils.isEmpty(reportInfo.getTJJGMC())) {
			mHolder.findTextView(R.id.consult_hospital).setText("未知医院");
		} else {
			mHolder.findTextView(R.id.consult_hospital).setText(reportInfo.getTJJGMC());
		}
		// The request time is used only when SQSJ parses to a positive value. An empty or
		// unparsable SQSJ falls back to the current time, so the row shows the relative form of
		// "now".
		mHolder.findTextView(R.id.consult_create_time).setText(
				(!TextUtils.isEmpty(reportInfo.getSQSJ())
						&& DateUtil.parseDateTime(reportInfo
								.getSQSJ()) > 0) ? DateUtil
						.formatRelativeTime(
								DateUtil.parseDateTime(reportInfo
										.getSQSJ()),
								1) : DateUtil
						.formatRelativeTime(System
								.currentTimeMillis(),
								1));
		TextView report_state = mHolder.findTextView(R.id.report_state);
		// The label's text is cleared, so only the compound drawable shows the state.
		report_state.setText("");
		Drawable statuDraw = null;
		// Both pending states share the undo icon and "已解读" gets yjd. Any other value, including
		// null, gets the done icon.
		if ("未解读".equals(reportInfo.getJDZT())
				|| "解读中".equals(reportInfo.getJDZT())) {
			statuDraw = owner.getResources().getDrawable(
					R.drawable.phone_consult_state_undo);
		} else if ("已解读".equals(reportInfo.getJDZT())) {
			statuDraw = owner.getResources().getDrawable(
					R.drawable.yjd);
		} else {
			statuDraw = owner.getResources().getDrawable(
					R.drawable.phone_consult_state_done);
		}
		// setCompoundDrawables does not size the drawable, so its bounds must be set first or it
		// is not drawn.
		statuDraw.setBounds(0, 0, statuDraw.getMinimumWidth(),
				statuDraw.getMinimumHeight());
		// 使用setCompoundDrawables方法，使复合控件里的图片居右显示,参数2：上，参数：右 参数4：下
		report_state.setCompoundDrawables(null, null, statuDraw, null);
	}

}
