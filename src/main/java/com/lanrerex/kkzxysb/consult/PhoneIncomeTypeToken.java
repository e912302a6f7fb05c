/*
 * Captures List<BillIncomeDetail> as a Gson TypeToken, so the income callback can parse the
 * reply's row list.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.BillIncomeDetail;

import java.util.List;

class PhoneIncomeTypeToken extends TypeToken<List<BillIncomeDetail>>
{
	final PhoneIncomeFragment fragment;

	PhoneIncomeTypeToken(PhoneIncomeFragment phoneIncomeFragment)
	{
		fragment = phoneIncomeFragment;
	}
}
