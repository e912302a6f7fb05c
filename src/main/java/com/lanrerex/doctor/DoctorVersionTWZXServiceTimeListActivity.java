/*
 * Shows the doctor's text-consultation service times in a list and sends add, modify, delete and
 * on/off requests for them to the server. The TWServiceTimeItem from the "data" extra is merged
 * into serviceTimeList, which ServiceTimeAdapter displays, and the adapter's switch, tap and
 * long-press listeners are each given this activity. New entries are made on
 * DoctorVersionMakingServiceTimeActivity with request code 3 and come back through
 * onActivityResult into addItem, while results for request code 1 go to modifyItem. Each request
 * goes to ApiUrls.apiUrl with a callback object built with this activity, and saveResult writes
 * serviceTimeList back into timeItem as this screen's RESULT_OK result.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrerex.doctor.chat.ServiceTimeAdapter;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.model.TWServiceTimeItem;
import com.lanrerex.kkzxysb.util.ServiceTimeMerger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_service_time_list)
public class DoctorVersionTWZXServiceTimeListActivity extends BaseActivity{

	@ViewInject(R.id.listView1)
	private ListView listView;
	/**
	 * Created in initViews over the serviceTimeList instance itself, which readIntentData has
	 * already filled in place with clear and addAll.
	 */
	ServiceTimeAdapter adapter;
	private LinearLayout footerView;
	/**
	 * Counted from the raw items before mergeByFzbh, so it may differ from serviceTimeList.size();
	 * it is sent to the add screen as the "sum" extra.
	 */
	int totalCount;
	public List<ServiceTimeItemNew> serviceTimeList = new ArrayList<ServiceTimeItemNew>();
	private TWServiceTimeItem timeItem;
	private ServiceTimeMerger timeItemConverter;
	private Boolean loaded = true;
	/**
	 * Set in onClickHeadRight to the largest FZBH in serviceTimeList; it is reset to 0 before each
	 * scan.
	 */
	private int serviceGroupID;
	
	public int pendingCount; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this); 
		// Order matters: this fills serviceTimeList before initViews builds the adapter on
		// that list, and bindListeners needs the adapter initViews creates, or it hits null.
		readIntentData();
		initViews();
		bindListeners();
	}

	/**
	 * 监听事件
	 */
	private void bindListeners() {
		// Each listener is a separate object that holds this activity.
		adapter.setCheckListener(new ServiceTimeSwitchClick(this));
		adapter.setItemClickListener(new ServiceTimeEditClick(this));
		adapter.setItemLongClickListener(new ServiceTimeDeleteClick(this));
		
	}
	/**
	 * 找到控件初始化
	 */
	private void initViews() {
		setTitleText("服务时间");
		setTitleBarVisibility(View.GONE);
		setButtonIcon(R.drawable.icon_add);
		adapter = new ServiceTimeAdapter(this, serviceTimeList);
		// footer for the list view
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.view_swipe_activity_footer, null);
		// The footer is added before setAdapter, an order that older Android ListView versions
		// require.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);	
	}
	
	/**
	 * 读取传入的服务时间数据
	 */
	private void readIntentData() {
		Intent intent = new Intent();
		// getExtras() is used directly, so this screen must be started with a Serializable "data"
		// extra holding a TWServiceTimeItem.
		timeItem = (TWServiceTimeItem) getIntent().getExtras()
				.getSerializable("data");
		timeItemConverter = new ServiceTimeMerger();

		serviceTimeList.clear();
		// The list shown is the merged form from mergeByFzbh, not the raw items.
		serviceTimeList.addAll(timeItemConverter.mergeByFzbh(timeItem.getServiceTimeItem()));

		
		if (timeItem.getServiceTimeItem() != null) {
			totalCount = timeItem.getServiceTimeItem().size();
		}
		
		// 如果时间列表为空，直接添加
		if (serviceTimeList == null || serviceTimeList.size() == 0) {
			intent = new Intent(this,
					DoctorVersionMakingServiceTimeActivity.class);
			intent.putExtra("sum", totalCount);
			intent.putExtra("FZBH", 0);
			intent.putExtra("APFS", "");
			intent.putExtra("requestType", "add");
			startActivityForResult(intent, 3);
		}
		
	}
	/**
	 * 列表删除服务时间
	 */
	public void deleteItem(int FZBH, final int clickPosition) {
		// The Delete request carries only YSBH, "T" and the FZBH with a null item array;
		// clickPosition is only handed to TWServiceTimeRemoveCallback.
		showLoadingDelayed(500);
		
		HttpClient.post(
				ApiUrls.apiUrl, // apiUrl
				DoctorApi.operateServiceTime("Delete", getDoctorApp()
						.getDoctorInfo().getYSBH(), "T", FZBH, null), // params
				new TWServiceTimeRemoveCallback(this, "String",
						String.class, clickPosition) // callback
		);
	}
	
	/**
	 * The merged list replaces timeItem's items, and the caller receives this "data" extra only
	 * once this activity finishes.
	 */
	final void saveResult() {
		timeItem.setServiceTimeItem(serviceTimeList);
		Intent intent = new Intent();
		intent.putExtra("data", timeItem);
		setResult(RESULT_OK, intent);
	}
	
	/**
	 * 从列表修改服务时间
	 * @param stin
	 */
	public void modifyItem(ServiceTimeItemNew stin) {
		// Builds one JSON row per scheduled day: APFS "E" gives a single row with DAYS 0, and APFS
		// "W" gives one row per comma-separated day, so DAYS "1,3,5" yields three rows with DAYS
		// 1, 3 and 5 and the same KSSJ, JCSJ and FZBH. Any other APFS leaves the array empty, and
		// the Modify request is still sent.
		JSONArray items = new JSONArray();

		// getAPFS() must be non-null, since equals is called on it.
		if (stin.getAPFS().equals("E")) {
			JSONObject item = new JSONObject();
			try {
				item.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
				item.put("APFS", "E");
				item.put("DAYS", 0);
				item.put("KSSJ", stin.getKSSJ());
				item.put("JCSJ", stin.getJCSJ());
				item.put("KYZT", "Y");
				item.put("FZBH", stin.getFZBH());
				item.put("ZXLB", "T");
				items.put(item);
			} catch (Exception e) {

			}
		} else if (stin.getAPFS().equals("W")) {
			String days[] = stin.getDAYS().split(",");
			//直接修改服务时间
			System.out.println("条目界面" + stin.toString());
			for (int i = 0; i < days.length; i++) {
				JSONObject item = new JSONObject();
				try {
					item.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
					item.put("APFS", stin.getAPFS());
					// A day that fails parseInt throws inside the try, and the catch drops only
					// that row.
					item.put("DAYS", Integer.parseInt(days[i]));
					item.put("KSSJ", stin.getKSSJ());
					item.put("JCSJ", stin.getJCSJ());
					item.put("KYZT", "Y");
					item.put("FZBH", stin.getFZBH());
					item.put("ZXLB", "T");
					items.put(item);
				} catch (Exception e) {

				}
			}
		}
		
		showLoadingDelayed(500);
		HttpClient.post(ApiUrls.apiUrl, DoctorApi
				.operateServiceTime("Modify", getDoctorApp()
						.getDoctorInfo().getYSBH(), "T", stin.getFZBH(), items),
				new ServiceTimeUpdateCallback(this, "String", String.class,
						stin));

	}
	/**
	 * 控制开关服务提供
	 * @param ysbh
	 * @param zxlb
	 * @param apfs
	 * @param fzbh
	 */
	public void sendRequest(String ysbh, String zxlb, String apfs, int fzbh) {
		// This toggle uses a GET with parameters, unlike the POSTs for add, modify and delete, and
		// its callback gets no item or position.
		showLoadingDelayed(500);
		HttpClient.getWithParams(ApiUrls.apiUrl,
				DoctorApi.setServiceTimeEnabled(ysbh, zxlb, apfs, fzbh),
				new ServiceTimeToggleCallback(this, "String", String.class));
	}
	
	/**
	 * 添加服务时间
	 */
	public void addItem(ServiceTimeItemNew item) {

		// While loaded is false a toast is shown and nothing is sent.
		if (!loaded) {
			Toast.makeText(activity, "正在加载", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		JSONArray items = new JSONArray();

		// Rows are built as in modifyItem, but these catches take only JSONException, so a
		// NumberFormatException from parseInt is not caught here.
		if (item.getAPFS().equals("E")) {
			JSONObject mItem = new JSONObject();
			try {
				mItem.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
				mItem.put("APFS", "E");
				mItem.put("DAYS", 0);
				mItem.put("KSSJ", item.getKSSJ());
				mItem.put("JCSJ", item.getJCSJ());
				mItem.put("KYZT", "Y");
				mItem.put("ZXLB", "T");
				mItem.put("FZBH", item.getFZBH());
				items.put(mItem);
			} catch (JSONException e) {

			}
		} else if (item.getAPFS().equals("W")) {
			String days[] = item.getDAYS().split(",");
			for (int i = 0; i < days.length; i++) {
				JSONObject mItem = new JSONObject();
				try {
					mItem.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
					mItem.put("APFS", "W");
					mItem.put("DAYS", Integer.parseInt(days[i]));
					mItem.put("KSSJ", item.getKSSJ());
					mItem.put("JCSJ", item.getJCSJ());
					mItem.put("KYZT", "Y");
					mItem.put("ZXLB", "T");
					mItem.put("FZBH", item.getFZBH());
					items.put(mItem);
				} catch (JSONException e) {

				}
			}
		}

		showLoadingDelayed(500);
		HttpClient.post(ApiUrls.apiUrl, DoctorApi
				.operateServiceTime("Add", getDoctorApp()
						.getDoctorInfo().getYSBH(), "T", item.getFZBH(), items),
				new TWServiceTimeAddCallback(this, "String", String.class,
						item));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result except RESULT_CANCELED is handled, so data must be non-null and carry
		// "modify_item" for request 1 or "add_item" for request 3.
		if (resultCode != RESULT_CANCELED)
			switch (requestCode) {
			case 1:
				ServiceTimeItemNew item = (ServiceTimeItemNew) data
						.getSerializableExtra("modify_item");
				modifyItem(item);
				break;
			case 3:
				ServiceTimeItemNew item2 = new ServiceTimeItemNew();
				item2 = (ServiceTimeItemNew) data
						.getSerializableExtra("add_item");
				addItem(item2);
				break;

			default:
				break;
			}
	}
	
	@Override
	public void onClickHeadRight(View view) {
		super.onClickHeadRight(view);
		// 添加服务时间按钮
		Intent intent;
	
		intent = new Intent(this, DoctorVersionMakingServiceTimeActivity.class);
		intent.putExtra("sum", totalCount);

		// The FZBH sent is the largest existing one, e.g. groups 2, 5 and 3 give 5, and APFS is
		// taken from the first row only; an empty list sends 0 and an empty APFS.
		if (serviceTimeList.size() != 0) {
			serviceGroupID = 0;
			for(int i=0;i<serviceTimeList.size();i++){
				if (serviceTimeList.get(i).getFZBH() > serviceGroupID) {
					serviceGroupID = serviceTimeList.get(i).getFZBH();
				}
			}
			intent.putExtra("FZBH", serviceGroupID);
			intent.putExtra("APFS", serviceTimeList.get(0).getAPFS());
		} else {
			System.out.println(">>>>>>>>>>>>列表为空");
			intent.putExtra("FZBH", 0);
			intent.putExtra("APFS", "");
		}
	
		intent.putExtra("requestType", "add");
		startActivityForResult(intent, 3);
	
	}
}
