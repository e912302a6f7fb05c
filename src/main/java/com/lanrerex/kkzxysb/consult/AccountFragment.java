/*
 * Shows the doctor's account figures. Once the activity is created, it requests the ledger for the
 * current doctor's YSBH and hands the response to LedgerCallback. showBill fills four text views
 * and posts the balance on the default EventBus.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.Bill;
import com.lanrerex.kkzxysb.model.event.EventBalanceMoney;
import com.lanrerex.kkzxysb.util.StringUtils;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.photopick.base.DoctorApp;

import de.greenrobot.event.EventBus;

/**
 * 账户：余额、总收入、总支出。余额以 EventBalanceMoney 告诉账单管理界面（提现时带上）。
 */
public class AccountFragment extends BaseFragment {

	public AccountFragment() {
		title = "账户";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_account, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		HttpClient.get(DoctorApi.getLedger(DoctorApp.getInstance().getDoctorInfo().getYSBH()),
				new LedgerCallback(this, "ResultList", Bill.class));
	}

	/**
	 * Balance, income and spending are formatted with StringUtils.formatDecimal, while the income
	 * note is shown as received. Each call also posts a new EventBalanceMoney carrying the raw YE
	 * value, so subscribers get the unformatted balance rather than the displayed text.
	 */
	void showBill(Bill bill) {
		((TextView) rootView.findViewById(R.id.txtBalance)).setText(StringUtils.formatDecimal(bill.getYE()));
		((TextView) rootView.findViewById(R.id.txtIncome)).setText(StringUtils.formatDecimal(bill.getZSY()));
		((TextView) rootView.findViewById(R.id.txtSpending)).setText(StringUtils.formatDecimal(bill.getZZC()));
		((TextView) rootView.findViewById(R.id.txtIncomeNote)).setText(bill.getZSRSM());
		EventBus.getDefault().post(new EventBalanceMoney(bill.getYE()));
	}
}
