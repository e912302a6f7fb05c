/*
 * Lets the user add or modify one service time slot, given a start time, an end time, and either
 * every day or selected weekdays. onCreate reads the extras, builds the weekday checkbox array,
 * and prefills the views for "add" or "modify". It then caches the doctor info and registers the
 * time picker listener. On save, validateTime checks the times and days. A ServiceTimeItemNew is
 * then built and returned to the caller under "add_item" with result code 3 or under "modify_item"
 * with result code 1. Tapping a time view shows the picker preset to that view's current time.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.enums.WeekType;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ToastUtil;
import com.lanrerex.photopick.widgets.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_doctor_version_making_service_time)
public class DoctorVersionMakingServiceTimeActivity extends BaseActivity {

	/**
	 * Either "add" or "modify"; any other value leaves the views unfilled, and save then closes
	 * nothing and returns no result.
	 */
	private String requestType;
	@ViewInject(R.id.textView2)
	TextView startTimeView;
	@ViewInject(R.id.tl_service_end_time)
	TextView endTimeView;
	/**
	 * Taken from the "FZBH" extra, 0 if absent; new entries are stored with groupCode + 1.
	 */
	private int groupCode;
	@ViewInject(R.id.cbox_Mon)
	private CheckBox dayBox1;
	@ViewInject(R.id.cbox_tue)
	private CheckBox dayBox2;
	@ViewInject(R.id.cbox_wed)
	private CheckBox dayBox3;
	@ViewInject(R.id.cbox_thu)
	private CheckBox dayBox4;
	@ViewInject(R.id.cbox_fri)
	private CheckBox dayBox5;
	@ViewInject(R.id.cbox_sat)
	private CheckBox dayBox6;
	@ViewInject(R.id.cbox_sun)
	private CheckBox dayBox7;
	private YSJBXX doctorInfo;
	@ViewInject(R.id.rg_servicetime_day)
	private RadioButton everyDayRadio;
	@ViewInject(R.id.rg_servicetime_week)
	private RadioButton weeklyRadio;
	@ViewInject(R.id.ll_service_time_week)
	private LinearLayout weekLayout;
	@ViewInject(R.id.pickerTimeContainer)
	FrameLayout timePickerContainer;
	ServiceTimeItemNew serviceTimeItem;
	/**
	 * Only read when adding: "W" hides the every-day radio and checks weekly, and "E" hides the
	 * weekly radio and the day row.
	 */
	private String apfs;
	private int position;
	/**
	 * From the "sum" extra, -1 if absent; only a positive value makes updateRadioVisibility hide
	 * one of the two mode radios.
	 */
	public int sum;
	CheckBox[] dayBoxes;

	private void bindPickerListener() {
		timePicker.setSelectListener(new TimeSelectedListener(this));
	}

	private void loadDoctorInfo() {
		doctorInfo = this.getDoctorApp().getDoctorInfo();
	}

	private void initViews() {

		setTitleText("添加时间");
		// 设置标题栏是否可见
		setTitleBarVisibility(View.GONE);
		// 返回键是否可见
		setBottomBarVisibility(View.VISIBLE);
		// 设置按钮文本
		setButtonText("保存");

		if ("modify".equals(requestType)) {

			// The item's DAYS, KSSJ and JCSJ are read through toString, so they must be non-null
			// when modifying.
			String dayStr = "" + serviceTimeItem.getDAYS().toString();
			String startTime = serviceTimeItem.getKSSJ().toString();
			String endTime = serviceTimeItem.getJCSJ().toString();

			if (!TextUtils.isEmpty(dayStr)) {

				// A comma list such as "1,3,5" checks dayBoxes[0], [2] and [4], which are Monday,
				// Wednesday and Friday.
				if (dayStr.contains(",")) { // day=1,2,3,4,5
					String[] days = dayStr.split(",");
					for (String day : days) {
						dayBoxes[Integer.parseInt(day) - 1].setChecked(true);
					}
					showWeekLayout();
				} else if (WeekType.fromCode(dayStr) == WeekType.EveryDay) {
					weekLayout.setVisibility(View.GONE);
					everyDayRadio.setChecked(true);
				} else {
					// A single weekday such as "7" checks only dayBox7, which is Sunday, and
					// switches to weekly mode.
					dayBoxes[Integer.parseInt(dayStr) - 1].setChecked(true);
					showWeekLayout();
				}
			}

			startTimeView.setText(startTime);
			endTimeView.setText(endTime);
			// This runs after the radios are set, so it can lock the screen to the mode the item
			// already uses.
			updateRadioVisibility();
		} else if ("add".equals(requestType)) {
			// A new slot starts with no weekday checked and the default 8:00 to 18:00 range.
			for (int i = 0; i < dayBoxes.length; i++) {
				dayBoxes[i].setChecked(false);
			}
			startTimeView.setText("8:00");
			endTimeView.setText("18:00");
			if ("W".equals(apfs)) {
				everyDayRadio.setVisibility(View.GONE);
				weeklyRadio.setChecked(true);
			} else if ("E".equals(apfs)) {
				weeklyRadio.setVisibility(View.GONE);
				weekLayout.setVisibility(View.GONE);
				everyDayRadio.setChecked(true);
			}

		}

	}

	private void updateRadioVisibility() {
		if (sum > 0) {
			// EveryDay's code matching the item's DAYS hides weekly; any other DAYS value hides
			// every-day.
			if (WeekType.EveryDay.getCode().equals(
					serviceTimeItem.getDAYS().toString())) {
				weeklyRadio.setVisibility(View.GONE);
			} else {
				everyDayRadio.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Both time texts must be "hours:minutes", because the parts are parsed as integers. Each time
	 * is also pushed into the picker, start first and end last.
	 */
	private boolean validateTime() {
		boolean valid = false;
		String[] startTime = startTimeView.getText().toString().split(":");
		timePicker.setTime(0, 0, 0, Integer.parseInt(startTime[0]),
				startTime[1].contains("00") ? 0 : Integer
						.parseInt(startTime[1]));

		String[] endTime = endTimeView.getText().toString().split(":");
		timePicker.setTime(0, 0, 0, Integer.parseInt(endTime[0]),
				Integer.parseInt(endTime[1]));

		// 开始时间须早于结束时间，按周时至少选择一天
		if (Integer.parseInt(startTime[0]) <= Integer.parseInt(endTime[0])
				&& (Integer.parseInt(startTime[0]) != Integer
						.parseInt(endTime[0]) || Integer
						.parseInt(startTime[1]) < Integer
						.parseInt(endTime[1]))) {
			// The time check passes when the start hour is earlier, or the hours match and the
			// start minute is earlier. For example, 8:00 to 18:00 passes, while 9:30 to 9:15 and
			// 9:00 to 9:00 fail.
			if (everyDayRadio.isChecked()) {
				valid = true;
			} else if (weeklyRadio.isChecked()
					&& (dayBox1.isChecked() || dayBox2.isChecked()
							|| dayBox3.isChecked() || dayBox4.isChecked()
							|| dayBox5.isChecked() || dayBox6.isChecked() || dayBox7
								.isChecked())) {
				valid = true;
			}
		}
		return valid;
	}

	private void showWeekLayout() {
		weekLayout.setVisibility(View.VISIBLE);
		weeklyRadio.setChecked(true);
	}

	@OnClick({ R.id.cbox_Mon, R.id.cbox_tue, R.id.cbox_wed,
			R.id.cbox_thu, R.id.cbox_fri, R.id.cbox_sat, R.id.cbox_sun })
	public void OnWeekClick(View view) {
		// The checkbox toggles its own state, and save reads the selection from dayBoxes rather
		// than from this handler.
		WeekType.fromValue(((CheckBox) view).getText().toString());
	}

	@Override
	public void onClickHeadRight(View v) {
	
		super.onClickHeadRight(v);
		if (validateTime()) {
			
			ServiceTimeItemNew stin = new ServiceTimeItemNew();
			
			 JSONArray data=new JSONArray();

			// Every-day mode stores APFS "E" and DAYS "0"; its JSON entry carries FZBH groupCode.
			if (everyDayRadio.isChecked()) {
				stin.setAPFS("E");
				stin.setDAYS("0");
				stin.setKSSJ(startTimeView.getText().toString());
				stin.setJCSJ(endTimeView.getText().toString());

				  JSONObject item=new JSONObject();
				try {
					 item.put("YSBH", doctorInfo.getYSBH());
					 item.put("APFS", "E");
					 item.put("DAYS", 0);
					 item.put("KSSJ",startTimeView.getText());
					 item.put("JCSJ", endTimeView.getText());
					 item.put("KYZT","Y");
					 item.put("ZXLB", "D");
					 item.put("FZBH", groupCode);
					 data.put(item);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (weeklyRadio.isChecked()) {
				stin.setAPFS("W");
				stin.setDAYS("");
				stin.setKSSJ(startTimeView.getText().toString());
				stin.setJCSJ(endTimeView.getText().toString());
				try{
				for (int i = 0; i < dayBoxes.length; i++) {
					if (dayBoxes[i].isChecked()) {
						if ("".equals(stin.getDAYS())) {
							stin.setDAYS(stin.getDAYS() + (i + 1));
						} else {
							stin.setDAYS(stin.getDAYS() + ","
									+ (i + 1));
						}
						
						JSONObject item=new JSONObject();
						
						 // Weekly mode adds one JSON entry per checked day, with that day's number
						 // and FZBH groupCode + 1.
						 item.put("YSBH", doctorInfo.getYSBH());
						 item.put("APFS", "W");
						 item.put("DAYS", i+1);
						 item.put("KSSJ", startTimeView.getText());
						 item.put("JCSJ", endTimeView.getText());
						 item.put("KYZT","Y");
						 item.put("ZXLB", "D");
						 item.put("FZBH", groupCode+1);
						 data.put(item);
					}
				}
				}catch(Exception e){}
			}
			// These fields are set after the branches, so both modes end with the same times,
			// KYZT, ZXLB and FZBH.
			stin.setFZBH(groupCode+1);
			stin.setJCSJ(endTimeView.getText()+"");
			stin.setKSSJ(startTimeView.getText()+"");
			stin.setKYZT("Y");
			stin.setZXLB("D");
			if ("add".equals(requestType)) {
			
				Intent data2 = new Intent();
				data2.putExtra("add_item",stin);
				setResult(3, data2);
				finish();
			} else if ("modify".equals(requestType)) {
				Intent data2 = new Intent();
				// When modifying, the item keeps its original FZBH and replaces the groupCode + 1
				// value set above.
				stin.setFZBH(serviceTimeItem.getFZBH());
				data2.putExtra("modify_item", stin);
				setResult(1, data2);
				finish();

			}

		} else {
			// On a failed check the screen stays open, and the user can correct the times or days.
			ToastUtil.showLongText(activity, "请选择正确的时间方式");
		}
	}

	/**
	 * 加载视图
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化注解
		ViewUtils.inject(this);
		Intent i = getIntent();
		// The picker is created before bindPickerListener, which registers its listener.
		timePicker = new TimePickerView(this, timePickerContainer);
		// The "data" item is only read by initViews and updateRadioVisibility in modify mode.
		serviceTimeItem = (ServiceTimeItemNew) i.getExtras().getSerializable(
				"data");
		requestType = i.getExtras().getString("requestType");
		apfs = i.getExtras().getString("APFS");
		position = i.getIntExtra("position", -1);
		sum = i.getIntExtra("sum", -1);
		// Read through getExtras().getInt, which returns 0 when the key is missing.
		groupCode=i.getExtras().getInt("FZBH");
		// The array must be built after injection and before initViews, which indexes it.
		// Monday comes first, so index + 1 is the stored day number.
		dayBoxes = new CheckBox[] { dayBox1, dayBox2, dayBox3, dayBox4,
				dayBox5, dayBox6, dayBox7 };

		// initViews indexes dayBoxes and reads requestType, apfs and serviceTimeItem, so it must
		// follow the assignments above.
		initViews();
		loadDoctorInfo();
		bindPickerListener();
	}

	// 时间选择器
	TimePickerView timePicker;
	/**
	 * When it equals typeTwo, tapping a time view shows the picker without presetting it; this
	 * class only ever sets it to typeOne's value.
	 */
	public String currentType = "1";
	private final String typeOne = "1";
	private final String typeTwo = "2";
	private final int valueOne = 1;
	private final int valueThree = 3;

	/**
	 * 点击服务开始时间或结束时间
	 * 
	 * @param view
	 */
	@OnClick({ R.id.textView2, R.id.tl_service_end_time })
	public void onServiceStartTimeClick(View view) {
		// The tapped view is marked selected and the other is cleared, so only one time field is
		// selected at a time.
		timePickerContainer.setVisibility(View.VISIBLE);
		view.setSelected(true);
		if (R.id.textView2 == view.getId()) {
			endTimeView.setSelected(false);
			// An empty time text leaves the picker at its current value instead of parsing the
			// text.
			if (TextUtils.isEmpty(startTimeView.getText())
					|| currentType.equals(typeTwo)) {
			} else {
				String[] time = startTimeView.getText().toString().split(":");
				timePicker.setTime(0, 0, 0, Integer.parseInt(time[0]),
						time[1].contains("00") ? 0
								: Integer.parseInt(time[1]));
			}
		} else if (R.id.tl_service_end_time == view.getId()) {
			startTimeView.setSelected(false);
			if (TextUtils.isEmpty(endTimeView.getText())
					|| currentType.equals(typeTwo)) {
			} else {
				String[] time = endTimeView.getText().toString().split(":");
				timePicker.setTime(0, 0, 0, Integer.parseInt(time[0]),
						Integer.parseInt(time[1]));
			}
		}
	}

	@OnClick(R.id.rg_servicetime_day)
	public void timeServiceByDay(View view) {
		// The radio's own checked state is handled by the RadioButton, and this handler only
		// toggles the weekday row.
		weekLayout.setVisibility(View.GONE);
	}

	@OnClick(R.id.rg_servicetime_week)
	public void timeServiceByWeek(View view) {
		weekLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Parses both times with "HH:mm" and returns false when either fails to parse or the times are
	 * equal. For example, "8:00" and "18:00" give true, and "9:30" and "9:15" give false.
	 */
	public boolean isTimeBefore(String startTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
		boolean result = false;
		try {
			result = sdf.parse(startTime).before(sdf.parse(endTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

}
