/*
 * Takes a withdrawal amount and sends a withdrawal request for the doctor's bank card. The
 * available amount comes from the "data" double extra, bank details are requested from the server
 * at start, and card changes arrive as EventBankUserInfo events that update withdrawalInfo and the
 * card label. A submit click checks the card, then the amount, and only after both pass calls
 * submitWithdrawal; the EventBus registration made in onCreate is released in onDestroy.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.WithdrawalInfo;
import com.lanrerex.kkzxysb.model.event.EventBankUserInfo;
import com.lanrerex.kkzxysb.util.StringUtils;
import com.lanrerex.kkzxysb.util.ToastUtil;
import de.greenrobot.event.EventBus;

/**
 * 申请提现界面
 *
 */
public class DoctorVersionWithdrawalActivity extends BaseActivity {

	double amount = 0;
	TextView bankNameText;
	//输入提现金额
	EditText amountInput;
	TextView hintText;
	LinearLayout bankCardLayout;
	TextView rateText;
	Button submitButton;
	/**
	 * Created empty in onCreate and filled by bank card events; KHYHMC and KHYHKH must both be
	 * non-empty before a withdrawal is submitted.
	 */
	WithdrawalInfo withdrawalInfo;
	TextView amountText; // 显示可提现金额的text单元
	private TextView bankCardText; // 显示银行卡的text单元
	private TextView bankCardAction; // 跳转到添加银行卡的点击单元

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册事件订阅
		EventBus.getDefault().register(this);
		
		setContentView(R.layout.activity_doctor_withdrawal);
		
		withdrawalInfo = new WithdrawalInfo();
				
		setTitleText("提现申请");
		setTitleBarVisibility(View.GONE);
		initViews();

	}
	/**
	 * 提交提现申请
	 * @param withdrawalAmount
	 * @param bankCardType
	 * @param bankCardNumber
	 */
	private void submitWithdrawal(double withdrawalAmount, String bankCardType,
			String bankCardNumber) {

		/**
		 * 如果当前界面已被销毁，那么不处理
		 */
		if (destroyed) {
			return;
		}
		showLoadingDialog();
		HttpClient.get(
				DoctorApi.submitWithdrawal(
						DoctorApp.getInstance().getDoctorInfo().getYSBH(),
						withdrawalAmount, bankCardType, bankCardNumber),
				new WithdrawalCallback(this, "ResultList", String.class));
	}


	@Override
	protected void onDestroy() {
		/**
		 * 取消注册
		 */
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	private void initViews() {
		findViews();
		bindListeners();
		loadAmount();
	}
	
	private void findViews() {
		bankCardText = (TextView) findViewById(R.id.bankCardText);
		amountText = (TextView) findViewById(R.id.amountText);
		rateText = (TextView) findViewById(R.id.rate);
		bankNameText = (TextView) findViewById(R.id.bankNameText);
		amountInput = (EditText) findViewById(R.id.amountInput);
		submitButton = (Button) findViewById(R.id.submit);
		bankCardAction = (TextView) findViewById(R.id.bankCardAction);
		hintText = (TextView) findViewById(R.id.hintText);
		bankCardLayout = (LinearLayout) findViewById(R.id.bankCardLayout);
		// setFlags replaces all of the Paint's flags with the underline flag alone.
		bankCardAction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}
	private void bindListeners() {
		amountInput.addTextChangedListener(new WithdrawalAmountWatcher(this));
	}
	private void loadAmount() {
		// The amount shows 0 when the "data" extra is missing.
		amountText.setText("" + StringUtils.formatDecimal(getIntent().getDoubleExtra("data", 0)));
		bankCardText.setHint("请添加银行卡");
		showLoadingDelayed(200);
		loadBankCards();
	}
	/**
	 * 加载银行卡
	 */
	private void loadBankCards() {
		/**
		 * 如果当前界面已被销毁，则不执行
		 */
		if (destroyed) {
			return;
		}
		HttpClient
				.get(DoctorApi
						.beginWithdrawal(DoctorApp.getInstance().getDoctorInfo()
								.getYSBH()),
						new WithdrawalInfoCallback(this, "ResultList", new WithdrawalInfoTypeToken(this)
								.getType()));
	}
	/**
	 * 更新界面银行卡设置按钮显示文案
	 * @param bankCardType
	 * @param bankCardNumber
	 */
	public void updateBankCardDisplay(String bankCardType, String bankCardNumber) {
		String bankCard;
		String bankCardNumberTail;
		// If either value is empty the label is cleared and the action reads "添加"; otherwise it
		// reads "修改" and the card shows as type plus its last four digits, so type X with number
		// 12345678 gives "X(5678)", while numbers of four digits or fewer are shown whole.
		if (TextUtils.isEmpty(bankCardNumber)
				|| TextUtils.isEmpty(bankCardType)) {
			bankCard = "";
			bankCardAction.setText("添加");
		} else {
		
			bankCardAction.setText("修改");
			if (bankCardNumber.length() > 4) {
				bankCardNumberTail = bankCardNumber.substring(bankCardNumber
						.length() - 4);
				bankCard = bankCardType + "("
						+ bankCardNumberTail + ")";
			} else {
				bankCard = bankCardType + "("
						+ bankCardNumber + ")";
			}
			
		}
		bankCardText.setText(bankCard);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);			
		switch (resultCode) {
		case RESULT_CANCELED:
			break;
		case RESULT_OK:
			break;
		}
	}
	
	
	@Override
	public void onClick(View v) {		
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.bankCardAction:
			intent.setClass(this, DoctorVersionAddBankCardActivity.class);
			intent.putExtra("data", withdrawalInfo);
			startActivityForResult(intent, 1);
			break;
		case R.id.submit:
			// Checks run in order, and each failure shows a toast and stops: no card; an empty
			// amount or one starting with "0", so "0.5" and "050" are refused; text that does not
			// parse as a double; then anything under 100, so "50" is refused and "150" is
			// submitted.
			if (withdrawalInfo == null
					|| TextUtils.isEmpty(withdrawalInfo.getKHYHMC())
					|| TextUtils.isEmpty(withdrawalInfo.getKHYHKH())) {
				ToastUtil.showText(this, "请先添加银行卡");
				break;
			}
			if (amountInput.getText() == null
					|| TextUtils.isEmpty(amountInput.getText().toString())
					|| amountInput.getText().toString().startsWith("0")
					) {
				ToastUtil.showText(this, "请输入提现金额");
				break;
			}
			double withdrawalAmount;
			try {
				withdrawalAmount = Double.valueOf(amountInput.getText().toString());
			} catch (Exception e) {
				ToastUtil.showText(this, "请输入提现金额");
				break;
			}
			if(withdrawalAmount < 100){
				ToastUtil.showText(this, "提现申请金额不能低于100元");
				break;
			}
			submitWithdrawal(withdrawalAmount, withdrawalInfo.getKHYHMC(),
					withdrawalInfo.getKHYHKH());
			break;
		}
	}
	
	/**
	 * 订阅方法，当接收到事件的时候，会调用该方法
	 * @param event
	 */
	public void onEventMainThread(EventBankUserInfo event) {
		// The event's number and bank name overwrite withdrawalInfo, so the submit check and the
		// next add-card screen see them, and the label is redrawn through updateBankCardDisplay.
		withdrawalInfo.setKHYHKH(event.getBankCardNumber());
		withdrawalInfo.setKHYHMC(event.getBankName());
		DoctorVersionWithdrawalActivity.this.updateBankCardDisplay(event.getBankName(), event.getBankCardNumber());
	}
}
