/*
 * Binds each BillSpending row using one of two layouts chosen by the SFTX flag. "Y" shows the
 * extra block with fixed labels, the ZCJE amount, the TXSXF fee and the TXZT state text. Any other
 * value hides that block and reuses the fee label and fee amount fields for the ZCSM description
 * and the ZCJE amount. Both cases set the ZCSJ time as relative text.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.BillSpending;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.StringUtils;

class BillSpendingAdapter extends CommonAdapter< BillSpending > {
    
//===========================================
// Fields
//===========================================
	
	final BillSpendingFragment fragment;
	
 //===========================================
// Methods
//===========================================
	BillSpendingAdapter(BillSpendingFragment fragment, int layoutResourceId ) {
		super(layoutResourceId);
		this.fragment = fragment;
	}

	@Override
	public void bindView(Context context, ViewHolder holder, int position,
			BillSpending item) {

		// "Y".equals keeps a null flag on the else branch instead of throwing.
		if ("Y".equals(item.getSFTX())) {
			holder.findView(R.id.layout_bill_spending_1).setVisibility(View.VISIBLE);
			
			TextView txtSpendingNameLabel = holder.findTextView(R.id.txtSpendingNameLabel);
			txtSpendingNameLabel.setText("提现");
			
			TextView txtWithdrawFeeLabel = holder.findTextView(R.id.txtWithdrawFeeLabel);
			txtWithdrawFeeLabel.setText("手续费");
						
			TextView textViewAmount = holder.findTextView(R.id.txtSpendingAmount);
			textViewAmount.setText(StringUtils.formatDecimal(item.getZCJE()));
			
			TextView txtWithdrawFeeAmount = holder.findTextView(R.id.txtWithdrawFeeAmount);
			txtWithdrawFeeAmount.setText(StringUtils.formatDecimal(item.getTXSXF()));
			
			TextView txtWithdrawFee = holder.findTextView(R.id.txtWithdrawState);
			txtWithdrawFee.setText(item.getTXZT());
			
		}else{
			holder.findView(R.id.layout_bill_spending_1).setVisibility(View.GONE);
			
			// Clearing the state text matters because a recycled row would otherwise keep the
			// withdrawal state of an earlier "Y" item.
			TextView txtWithdrawFee = holder.findTextView(R.id.txtWithdrawState);
			txtWithdrawFee.setText("");
			
			TextView txtWithdrawFeeLabel = holder.findTextView(R.id.txtWithdrawFeeLabel);
			txtWithdrawFeeLabel.setText(item.getZCSM());
			
			TextView txtWithdrawFeeAmount = holder.findTextView(R.id.txtWithdrawFeeAmount);
			txtWithdrawFeeAmount.setText(StringUtils.formatDecimal(item.getZCJE()));		
		}
		
		TextView txtDate = holder.findTextView(R.id.txtSpendingDate);
		// The string is parsed into a date first and then formatted by DateUtil as relative time;
		// the 6 is passed through unchanged.
		txtDate.setText(DateUtil.formatRelativeTime(
				 DateUtil.parseDateTime(item.getZCSJ()), 6));
	}

}
