/*
 * Binds each BillIncome row of the income list: the JYRQ date as year-month, the JYZE total with
 * the fragment's currency symbol, and three per-category figures, each in a tappable area. Every
 * area gets its own listener holding the row position, and that listener opens the income detail
 * screen on the matching tab.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.BillIncome;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.StringUtils;

class BillIncomeAdapter extends CommonAdapter< BillIncome > {
    
//===========================================
// Fields
//===========================================
	
	
	final BillIncomeFragment fragment;
	
 //===========================================
// Methods
//===========================================
	
	BillIncomeAdapter(BillIncomeFragment fragment, int layoutResourceId ) {
		// layoutResourceId is the row layout CommonAdapter inflates for every item.
		super(layoutResourceId);
		this.fragment = fragment;
	}

	@Override
	public void bindView(Context context, ViewHolder holder, int position, BillIncome item) {
		holder.findTextView(R.id.txtDate).setText(DateUtil.formatYearMonth(item.getJYRQ()));
		// currencySymbol is read from the fragment on every bind, so a change there shows on the
		// next redraw.
		holder.findTextView(R.id.txtLeaveType).setText(fragment.currencySymbol + StringUtils.formatDecimal( item.getJYZE()));
		
		// Tab areas 0, 1, 2 open the detail tabs image-text, phone and red packet.
		holder.findTextView(R.id.txtTabZeroValue).setText(StringUtils.formatDecimal(item.getTWZX()));
		holder.findTextView(R.id.txtTabOneValue).setText(StringUtils.formatDecimal(item.getDHZX()));
		holder.findTextView(R.id.txtTabTwoValue).setText(StringUtils.formatDecimal(item.getXYHB()));
		
		// Listeners are created anew on each bind so a recycled row points at its current
		// position, not one from an earlier item.
		holder.findView(R.id.rl_income_tab_1).setOnClickListener(new IncomeTabOneListener(this,position));				
		holder.findView(R.id.rl_income_tab_0).setOnClickListener(new IncomeTabZeroListener(this,position));
		holder.findView(R.id.rl_income_tab_2).setOnClickListener(new IncomeTabTwoListener(this,position));
		
	}	
}
