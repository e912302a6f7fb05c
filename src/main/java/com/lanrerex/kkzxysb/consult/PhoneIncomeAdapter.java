/*
 * Fills each row of the phone-consultation income list from a BillIncomeDetail. A row shows the
 * formatted getJYJE() amount, the getHYXM() name, a relative time parsed from getJYSJ(), a
 * duration and a status text. Unlike the consult adapters, it does not call super.bindView.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.text.TextUtils;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.BillIncomeDetail;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.StringUtils;

class PhoneIncomeAdapter extends CommonAdapter<BillIncomeDetail>
{
	final PhoneIncomeFragment fragment;

	PhoneIncomeAdapter(PhoneIncomeFragment fragment, int layoutResId)
	{
		super(layoutResId);
		this.fragment = fragment;
	}

	@Override
	public void bindView(Context context, ViewHolder holder, int position, BillIncomeDetail item)
	{
		holder.findTextView(R.id.textView1).setText(StringUtils.formatDecimal(item.getJYJE()) + "");//交易金额
		holder.findTextView(R.id.textView2).setText(item.getHYXM());//会员姓名
		holder.findTextView(R.id.textView3).setText(DateUtil.formatRelativeTime(DateUtil.parseDateTime(item.getJYSJ()), 5));//时间
		// An empty or null getSJZXSC() is shown as 0, so the duration always contains a number;
		// for example, null gives "电话咨询-0分钟".
		holder.findTextView(R.id.textView4).setText("电话咨询-" + (TextUtils.isEmpty(item.getSJZXSC()) ? 0 : item.getSJZXSC()) + "分钟");//时长
		// An empty or null getJYZTSM() shows as an empty status.
		holder.findTextView(R.id.textView5).setText(TextUtils.isEmpty(item.getJYZTSM()) ? "" : item.getJYZTSM());//状态
	}
}
