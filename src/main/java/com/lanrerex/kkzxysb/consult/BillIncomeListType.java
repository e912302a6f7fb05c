/*
 * Gson TypeToken subclass whose getType() yields List<BillIncome> with the element type kept, used
 * to parse the income list response into typed objects.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.BillIncome;

import java.util.List;

class BillIncomeListType extends TypeToken<List<BillIncome>> {

//===========================================
// Fields
//===========================================
	
	final BillIncomeFragment fragment;
	
//===========================================
// Methods
//===========================================
	BillIncomeListType(BillIncomeFragment fragment) {
		this.fragment = fragment;
	}
}
