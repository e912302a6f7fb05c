/*
 * Binds image-and-text consult records into rows of one fixed layout through the shared
 * CommonAdapter base. Each bind loads the avatar through a single BitmapUtils with a placeholder
 * config. It then fills the name, the relative ask time, the question and the category, and shows
 * an unread count badge. Finally it puts a state icon, chosen by a status code, at the right of
 * the state text.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.ImageTextConsultRecord;
import com.lanrerex.kkzxysb.util.DateUtil;

public class ConsultRecordAdapter extends CommonAdapter<ImageTextConsultRecord>{

	private Context context;
	
	BitmapUtils bitmapUtils;
	
	BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

	public ConsultRecordAdapter(Context context) {
		super(R.layout.consult_record_item);
		this.context = context;
		initBitmapUtils();
	}

	/**
	 * The same default avatar drawable is used both while loading and when loading fails.
	 */
	private void initBitmapUtils(){
		bitmapUtils = new BitmapUtils(context);
		// 默认头像图片
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.touxiang));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.touxiang));
	}
	
	@Override
	public void bindView(Context context, ViewHolder holder, int position,ImageTextConsultRecord item) {
		super.bindView(context, holder, position, item);
		bitmapUtils.display(holder.findImageView(R.id.ivConsultPeopleAvatar), item.getZPURL(), displayConfig);
		holder.findTextView(R.id.tvConsultPeopleName).setText(item.getZXRXM());
		// A relative time is shown only when the time string is non-empty and parses to a positive
		// value. Otherwise the field is blanked, so a recycled row never keeps an old time.
		holder.findTextView(R.id.tvConsultRecordTime).setText(!TextUtils.isEmpty(item.getTWSJ()) && DateUtil.parseDateTime(item.getTWSJ()) > 0 ? DateUtil.formatRelativeTime(DateUtil.parseDateTime(item.getTWSJ()), 1) : "");
		holder.findTextView(R.id.tvConsultProblem).setText(item.getZXWT());
		String consultType = TextUtils.isEmpty(item.getFLMC()) ? "其他问题" : item.getFLMC();
		holder.findTextView(R.id.tvConsultType).setText(consultType);
		TextView countNumView = holder.findTextView(R.id.tvConsultCountNum);
		
		// The badge is shown for any non-empty count other than the exact string "0". For example,
		// "3" shows 3, while "" or "0" hides the badge.
		if(!TextUtils.isEmpty(item.getWDXXS()) && !"0".equals(item.getWDXXS())){
			countNumView.setVisibility(View.VISIBLE);
			countNumView.setText(item.getWDXXS());
		}else{
			countNumView.setVisibility(View.GONE);
		}
		
		TextView consultStateView = holder.findTextView(R.id.tvConsultState);
		
		// Clears any text so that only the compound icon is shown.
		consultStateView.setText("");
		if("01".equals(item.getWTZTM()) || "02".equals(item.getWTZTM())){
			Drawable iconNew = this.context.getResources().getDrawable(R.drawable.item_consult_record_state_new);
			// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
			// its minimum size first. The codes "01"/"02", "03"/"04" and everything else each pick
			// one of three icons.
			iconNew.setBounds(0, 0, iconNew.getMinimumWidth(), iconNew.getMinimumHeight());
			consultStateView.setCompoundDrawables(null, null, iconNew, null);
		}else if("03".equals(item.getWTZTM()) || "04".equals(item.getWTZTM())){
			Drawable iconFinish = this.context.getResources().getDrawable(R.drawable.item_consult_record_state_finish);
			iconFinish.setBounds(0, 0, iconFinish.getMinimumWidth(), iconFinish.getMinimumHeight());
			consultStateView.setCompoundDrawables(null, null, iconFinish, null);
		}else{
			Drawable iconNone = this.context.getResources().getDrawable(R.drawable.item_consult_record_state_none);
			iconNone.setBounds(0, 0, iconNone.getMinimumWidth(), iconNone.getMinimumHeight());
			consultStateView.setCompoundDrawables(null, null, iconNone, null);
		}
	}
	
}
