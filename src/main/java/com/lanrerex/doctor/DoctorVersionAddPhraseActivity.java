/*
 * Screen for adding or editing a saved reply with a title and body. The PHRASE_OPER_CODE extra
 * picks the mode. A value of 1 loads the Phrase from PHRASE_DATA into the fields for editing, and
 * any other value, 3 by default, builds a new Phrase for the current doctor. submitPhrase checks
 * both fields, copies them into that same Phrase and sends it, so when editing the request carries
 * the loaded ID. Saving can start from the save button or from the header's right button.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.Phrase;
import com.lanrerex.kkzxysb.util.EditTextUtils;
import com.lanrerex.kkzxysb.util.ToastUtil;

/**
 * @ClassName: DoctorVersionAddPhraseActivity
 * @Description: 新增 修改 常用语
 */
public class DoctorVersionAddPhraseActivity extends BaseActivity {
	private EditText titleEdit,contentEdit;
	int operCode;
	Phrase phrase;
	
	/**
	 * 保存常用语
	 */
	private void savePhrase(Phrase phrase){
		showLoadingDelayed(200);
		HttpClient.getWithParams(ApiUrls.apiUrl, 
				DoctorApi.saveCommonReply(phrase.getYSBH(), phrase.getCYYBT(), phrase.getCYYNR(), phrase.getID()), 
				new SavePhraseCallback(this, "ResultList", String.class));
	}

	private void initViews() {
		setTitleResId(R.string.add_new);
		setButtonVisibility(View.GONE);
		setButtonText("  ");
		setButtonIcon(R.drawable.head_right_confirm_selector);
		setButtonVisibility(View.VISIBLE);
		
		titleEdit = (EditText) findViewById(R.id.phrase_title_edit);
		contentEdit = (EditText) findViewById(R.id.phrase_content_edit);
	}
	
	private void doNothing(){
	}
	
	private void loadPhraseData(){
		// With no extra the default 3 falls to the default branch, as any value other than 1 does.
		operCode = getIntent().getIntExtra("PHRASE_OPER_CODE", 3);
		switch (operCode) {
		case 1:
			setTitleText("修改常用语");
			// Callers passing code 1 must also pass PHRASE_DATA, since the next lines use phrase
			// at once.
			phrase = (Phrase) getIntent().getSerializableExtra("PHRASE_DATA");
			titleEdit.setText(phrase.getCYYBT());
			contentEdit.setText(phrase.getCYYNR());
			EditTextUtils.placeCursor(titleEdit);
			EditTextUtils.placeCursor(contentEdit);
			break;

		default:
			phrase = new Phrase();
			// Needs doctor info to be held; the new phrase has only the doctor number until
			// submitPhrase fills the title and body.
			phrase.setYSBH(DoctorApp.getInstance().getDoctorInfo().getYSBH());
			break;
		}
	}
	
	public void submitPhrase() {
		// The title is checked first, so when both fields are empty only the title prompt appears.
		if(EditTextUtils.isEmpty(titleEdit)){
			ToastUtil.showText(this, "请输入标题");
			return;
		}else if(EditTextUtils.isEmpty(contentEdit)){
			ToastUtil.showText(this, "请输入正文");
			return;
		}
		phrase.setCYYBT(titleEdit.getText().toString());
		phrase.setCYYNR(contentEdit.getText().toString());
		savePhrase(phrase);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button:
			finish();
			break;
		case R.id.save_button:
			submitPhrase();
			break;
		}
	}
	
	@Override
	public void onClickHeadRight(View view) {
		// Runs the base header action first and then saves.
		super.onClickHeadRight(view);
		submitPhrase();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_phrase_activity);
		// loadPhraseData runs last, because it fills titleEdit and contentEdit, which
		// initViews looks up.
		initViews();
		doNothing();
		loadPhraseData();
	}
}
