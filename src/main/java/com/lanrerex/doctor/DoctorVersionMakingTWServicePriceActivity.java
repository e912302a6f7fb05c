/*
 * Lets the user edit the price of one TWServiceTimeItem taken from the "data" extra. onCreate sets
 * the layout, reads the item, finds the views and prefills them, then attaches the listeners. The
 * item's getTWLX() code "T", "M" or "W" picks which of the per-session, monthly or weekly radios
 * starts checked. The same code also picks the unit label. A PriceTextHandler built with this
 * activity is created with the instance.
 */
package com.lanrerex.doctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.model.TWServiceTimeItem;

public class DoctorVersionMakingTWServicePriceActivity extends BaseActivity {

    
	/**
	 * Cast from the "data" extra in readIntentData; initViews reads it without a null check.
	 */
	TWServiceTimeItem twServiceItem;
	private TextView saveView;
	RadioButton perSessionRadio,weeklyRadio,monthlyRadio;
	
	EditText priceEdit;
	TextView unitText;
	

    
    
    
	/**
	 * This looks up the views and reads twServiceItem, so it must follow setContentView and
	 * readIntentData and precede bindListeners.
	 */
	public void initViews() {
		
		
		
		//设置标题名称
		setTitleText("服务价格");
		//设置标题栏是否可见
		setTitleBarVisibility(View.GONE);
		//返回键是否可见
		setBottomBarVisibility(View.VISIBLE);

		saveView=(TextView)this.findViewById(R.id.btnOk);
		perSessionRadio=(RadioButton)this.findViewById(R.id.perSession);
		monthlyRadio=(RadioButton)this.findViewById(R.id.perMonth);
		weeklyRadio=(RadioButton)this.findViewById(R.id.perWeek);
		priceEdit=(EditText)this.findViewById(R.id.et_follow_fee);
		unitText=(TextView)this.findViewById(R.id.tv_unit);
		
		// A null TWLX leaves every radio unchecked and the price field empty.
		if(twServiceItem.getTWLX()!=null){
		if(twServiceItem.getTWLX().equals("T")){
			perSessionRadio.setChecked(true);
			
			unitText.setText(" 康币/次(一次48小时)");
		}else if(twServiceItem.getTWLX().equals("M")){
			monthlyRadio.setChecked(true);
			
			unitText.setText(" 康币/月");
		}else if(twServiceItem.getTWLX().equals("W") ){
			weeklyRadio.setChecked(true);
			
			unitText.setText(" 康币/周");
		}
			// The price is filled whenever TWLX is non-null, even if the code is not one of the
			// three handled above.
			priceEdit.setText(twServiceItem.getTWZXFY().toString());
		}
	}
	
	
	

	
	public void readIntentData() {
		
		Intent intent = this.getIntent();
		twServiceItem = (TWServiceTimeItem)intent.getExtras().get("data");
	
	}
	
	public void bindListeners() {
		
		
		saveView.setOnClickListener(new TWSaveClickListener(this));
		perSessionRadio.setOnClickListener(new PerSessionHintListener(this));
		weeklyRadio.setOnClickListener(new PerWeekHintListener(this));
		monthlyRadio.setOnClickListener(new PerMonthHintListener(this));
		priceEdit.addTextChangedListener(new TWDecimalTextWatcher(this));
		
	}
	/**
	 * Field initialisers run when the activity is constructed, so this handler exists before
	 * onCreate.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler4 = new PriceTextHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// findViewById in initViews only finds the views after this layout is set.
		setContentView(R.layout.activity_doctor_version_making_twservice_price);

		
		readIntentData();
		initViews();
		bindListeners();

	}

	

	
}
