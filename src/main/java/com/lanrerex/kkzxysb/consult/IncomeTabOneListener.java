/*
 * Click handler that opens the income detail screen with the clicked row's BillIncome as "data"
 * and TAB_NUMBER 1.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;
import android.view.View;

import com.lanrerex.doctor.DoctorVersionBillIncomeDetailActivity;

import java.io.Serializable;

class IncomeTabOneListener implements View.OnClickListener {

//===========================================
// Fields
//===========================================
	
	private final int position;
	
	final BillIncomeAdapter adapter;
	
//===========================================
// Methods
//===========================================
	IncomeTabOneListener(BillIncomeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.fragment.getActivity(),
				DoctorVersionBillIncomeDetailActivity.class);
		// Reads the row from the fragment's adapter by the stored position, so that position must
		// still be valid when the click happens.
		intent.putExtra("data",
				(Serializable) adapter.fragment.adapter.getData()
				.get(position));
		intent.putExtra("TAB_NUMBER", 1);
		adapter.fragment.startActivity(intent);
	}
}
