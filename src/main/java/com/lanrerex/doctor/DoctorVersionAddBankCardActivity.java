/*
 * Form for binding a bank card. It fills the holder name and phone from the logged-in doctor and
 * can pre-fill the card, ID and bank name from a WithdrawalInfo extra. It then sends an SMS code,
 * checks the form and submits it over HTTP. An SmsCodeReceiver registered once fills the code
 * field, and EventBus delivers the bank picked on the selection screen. The submit path needs
 * codeStatus to be 0 and passes verifyToken, and neither is assigned in this class.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.WithdrawalInfo;
import com.lanrerex.kkzxysb.model.event.EventBank;
import com.lanrerex.kkzxysb.receiver.SmsCodeReceiver;
import com.lanrerex.kkzxysb.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * @ClassName: DoctorVersionAddBankCardActivity
 * @Description: 添加银行卡
 */
public class DoctorVersionAddBankCardActivity extends BaseActivity {

	private TextView accountView;
	EditText cardNumberEdit,idCardEdit;
	TextView sendCodeButton,holderNameView;
	ImageView clearIdCardButton,clearCardNumberButton;
	private EditText smsCodeEdit,bankNameEdit;
	
	private SmsCodeReceiver bankReceiver;
	String verifyToken;
	/**
	 * Starts at -1; submission is refused until something sets it to 0.
	 */
	int codeStatus = -1;
	/**
	 * 12: the card number, with spaces removed, must have at least this many characters.
	 */
	private int minCardLength = 4*3;
	SmsCountDownTimer bankCardHelper;
	/**
	 * A 60-second countdown ticking once a second, 60 ticks in all.
	 */
	long countdownMillis = 60*1000;
	long tickIntervalMillis = 1*1000;
	
	
	
	/**
	 * Uses INVISIBLE rather than GONE, so the button keeps its space and the row does not shift
	 * when text appears.
	 */
	void toggleClearButton(Editable s, View clearButton){
		if(TextUtils.isEmpty(s)){
			clearButton.setVisibility(View.INVISIBLE);
		}else{
			clearButton.setVisibility(View.VISIBLE);
		}
	}
	
	private void submitBankCard(String cardNumber, String bankName, String smsCode, String verifyToken, String idCard){
		// Skips the request when the inherited destroyed flag is set, so no new call starts for a
		// finished screen.
		if(destroyed)
			return;
		// Requires both doctor info and login params to be present; bankName and cardNumber also
		// go to the callback.
		HttpClient.get(DoctorApi.modifyBankCard(DoctorApp.getInstance().getDoctorInfo().getYSBH(), cardNumber, bankName, DoctorApp.getInstance().getLoginParams().getLogin_name(), smsCode, verifyToken, idCard), 
			new BindBankCardCallback(this, "String", String.class, bankName, cardNumber));
	}
	
	private void sendSmsCode(String phoneNumber){
		if(destroyed)
			return;
		// The login name is sent as the phone number and is also handed to the callback.
		HttpClient.get(DoctorApi.requestVerifyCode(phoneNumber, "3"), new BankCardSendCodeCallback(this, "String", String.class, phoneNumber));
	}
	
	/**
	 * The order matters: bindListeners and fillData use the views that findViews looks up.
	 */
	private void initForm() {
		findViews();
		bindListeners();
		fillData();
	}

	private void findViews() {
		holderNameView = (TextView) findViewById(R.id.bank_account_holder);
		cardNumberEdit = (EditText) findViewById(R.id.bank_card_number);
		bankNameEdit = (EditText) findViewById(R.id.bank_name);
		smsCodeEdit = (EditText) findViewById(R.id.bank_sms_code_edit);
		accountView = (TextView) findViewById(R.id.bank_phone_number);
		sendCodeButton = (TextView) findViewById(R.id.send_code_button);
		
		clearIdCardButton = (ImageView) findViewById(R.id.clear_id_number_button);
		clearCardNumberButton = (ImageView) findViewById(R.id.clear_card_number_button);
		idCardEdit = (EditText) findViewById(R.id.id_number_edit);
	}
	
	private void bindListeners(){
		watchText(cardNumberEdit);
		clearIdCardButton.setOnClickListener(new ClearCardNumberClickListener(this));
		clearCardNumberButton.setOnClickListener(new ClearBankCardClickListener(this));
		idCardEdit.addTextChangedListener(new IdCardTextWatcher(this));
	}
	
	private void fillData(){
		accountView.setText(DoctorApp.getInstance().getLoginParams().getLogin_name());
		holderNameView.setText(DoctorApp.getInstance().getDoctorInfo().getXM());
		// The null check registers the receiver at most once, and onDestroy unregisters it under
		// the same check.
		if (bankReceiver == null) {
			bankReceiver = new SmsCodeReceiver(smsCodeEdit);
			registerReceiver(bankReceiver, bankReceiver.createIntentFilter());
		}
		// A null or empty field in the extra becomes "", so setText never gets null.
		if(getIntent() != null && getIntent().getSerializableExtra("data") != null){
			WithdrawalInfo data = (WithdrawalInfo) getIntent().getSerializableExtra("data");
			cardNumberEdit.setText(TextUtils.isEmpty(data.getKHYHKH())?"":data.getKHYHKH());
			idCardEdit.setText(TextUtils.isEmpty(data.getSFZH())?"":data.getSFZH());
			bankNameEdit.setText(TextUtils.isEmpty(data.getKHYHMC())?"":data.getKHYHMC());
		}
	}
	
	protected void watchText(EditText editText){
		editText.addTextChangedListener(new BankCardTextWatcher(this,editText));
	}
	
	@Override
	public void onClick(View v) {
		// View ids not listed fall through with no action.
		switch (v.getId()) {
			case R.id.select_bank_name:
				startActivity(new Intent(this, DoctorVersionSelectBankCardActivity.class));
				break;
			case R.id.send_code_button:
				// The button is disabled before the request, so another tap cannot send a second
				// code while one is pending.
				sendCodeButton.setBackgroundResource(R.drawable.select_bg_n);
				sendCodeButton.setClickable(false);
				sendCodeButton.setText("正在发送中");
				sendSmsCode(DoctorApp.getInstance().getLoginParams().getLogin_name());
				break;
			case R.id.submit_button:
				// Checks run in a fixed order, and the first failure shows its toast and stops;
				// e.g. an empty ID shows the ID prompt even when the card number is empty too.
				if (TextUtils.isEmpty(holderNameView.getText().toString())) {
					ToastUtil.showText(this, "开户人信息不全");
					return;
				}
				String idCard = idCardEdit.getText().toString();
				if (TextUtils.isEmpty(idCard)) {
					ToastUtil.showText(this, "请输入身份证号码");
					return;
				}
				String originCard = cardNumberEdit.getText().toString();
				if (TextUtils.isEmpty(originCard)) {
					ToastUtil.showText(this, "请输入银行卡号");
					return;
				}
				// The ID must be exactly 18 characters long; its content is not checked.
				if(idCard.length() != 18){
					ToastUtil.showText(this, "请输入正确的身份证号码");
					return;
				}
				String browseName = bankNameEdit.getText().toString();
				if (TextUtils.isEmpty(browseName)) {
					ToastUtil.showText(this, "请输入开户银行");
					return;
				}
				// Spaces typed in the card number are removed before the length check and
				// submission; e.g. "1234 5678 9012" becomes 12 digits and meets the minimum.
				String cardNumber = originCard.replaceAll(" ", "");
				if (TextUtils.isEmpty(smsCodeEdit.getText().toString())) {
					ToastUtil.showText(this, "请输入短信验证码");
					return;
				}
				if(codeStatus != 0){
					ToastUtil.showText(activity, "你还未获取验证码");
					return;
				}
				if(cardNumber.length() < minCardLength){
					ToastUtil.showText(this, "请输入正确的银行卡号");
					return;
				}
				// The bank name must be at least two characters long and end with "银行"; a name
				// ending in anything else is rejected.
				if(browseName.length() < 2 || !browseName.substring(browseName.length()-2).equals("银行")){
					ToastUtil.showText(this, "请输入正确的开户银行");
					return;
				}
				submitBankCard(cardNumber, browseName, smsCodeEdit.getText().toString(), verifyToken, idCard);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_card_add_activity);
		// Registered here and unregistered in onDestroy, so EventBank posts reach
		// onEventMainThread only while this activity lives.
		EventBus.getDefault().register(this);
		setTitleText("添加银行卡");
		setButtonVisibility(View.GONE);
		initForm();
	}
	
	@Override
	protected void onDestroy() {
		if (bankReceiver != null) {
			unregisterReceiver(bankReceiver);
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	
	/**
	 * EventBus finds this handler by its method name and calls it on the main thread, so the name
	 * must stay as it is.
	 */
	public void onEventMainThread(EventBank bank) {
		bankNameEdit.setText(bank.getBankName());
	}
}
