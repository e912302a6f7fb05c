/*
 * Lists the service-time groups passed in as a serialized DHServiceTimeItem under "data", and
 * sends add, modify, delete and enable requests for them. onCreate must run loadServiceTimes,
 * initViews and bindListeners in that order. The first fills serviceTimeItems through
 * ServiceTimeMerger.mergeByFzbh, the second builds the adapter over that same list, and the third
 * attaches the click listeners to that adapter. Add and edit use
 * DoctorVersionMakingServiceTimeActivity launched for result; onActivityResult turns the returned
 * item into an Add or Modify post. Server replies go to the callback objects. saveResult packs the
 * list back under "data" as this activity's result.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrerex.doctor.chat.ServiceTimeAdapter;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.DHServiceTimeItem;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ServiceTimeMerger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_dhzx_service_time_list)
public class DoctorVersionDHZXServiceTimeListActivity extends BaseActivity {
	ServiceTimeAdapter adapter;
	int position;
	/**
	 * Count of the raw entries before merging, sent to the add screen as "sum". It stays 0 when
	 * the incoming list is null.
	 */
	int totalCount;
	private int maxGroupId;
	/**
	 * Request codes for startActivityForResult: 1 is handled as a modify result and 3 as an add
	 * result in onActivityResult.
	 */
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	@ViewInject(R.id.service_time_listview)
	private ListView listView;
	private ServiceTimeMerger timeHelper;
	// 新版服务时间列表
	public List<ServiceTimeItemNew> serviceTimeItems;
	private LinearLayout footerView;
	private DHServiceTimeItem serviceTimeItem = new DHServiceTimeItem();

	public DoctorVersionDHZXServiceTimeListActivity() {
		super();
		this.serviceTimeItems = new ArrayList<ServiceTimeItemNew>();
	}

	private void loadServiceTimes() {
		// Requires the launching Intent to carry extras, with a DHServiceTimeItem under "data".
		serviceTimeItem = (DHServiceTimeItem) getIntent().getExtras().getSerializable("data");
		timeHelper = new ServiceTimeMerger();
		serviceTimeItems.clear();
		// The list holds the merger's output, so its size can differ from totalCount, which counts
		// the unmerged entries.
		serviceTimeItems.addAll(timeHelper.mergeByFzbh(serviceTimeItem.getServiceTimeItem()));
		
		Logger.debug("初始化时间是    " + serviceTimeItems);
		if (serviceTimeItem.getServiceTimeItem() != null) {
			totalCount = serviceTimeItem.getServiceTimeItem().size();
		}
		// Runs before initViews builds the list. When there are no items, the add screen
		// is launched straight from onCreate.
		openAddIfEmpty();
	}
	
	private void bindListeners() {
        // Must run after initViews, which creates adapter.
        adapter.setCheckListener(new ServiceTimeStatusClickListener(this));
        adapter.setItemClickListener(new ServiceTimeEditClickListener(this));
        adapter.setItemLongClickListener(new ServiceTimeDeleteClickListener(this));
	}
	
	private void initViews() {
		setTitleText("");
		setTitleBarVisibility(View.GONE);
		setButtonIcon(R.drawable.socket_icon);
		
		adapter = new ServiceTimeAdapter(this, serviceTimeItems);
		// Inflated with a null parent and added before setAdapter. Older ListView versions reject
		// a footer added after an adapter is set.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_service_time_item, null);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		
	}
	
	final void saveResult() {
		// Stores the current list reference in serviceTimeItem and sets RESULT_OK with it under
		// "data". It does not finish the activity.
		serviceTimeItem.setServiceTimeItem(serviceTimeItems);
		Intent it = new Intent();
		it.putExtra("data", serviceTimeItem);
		setResult(RESULT_OK, it);
	}
    
	/**
     * 删除分组
     * @param groupId
     * @param position
     */
    public void deleteItem(int groupId,final int position){
    	// Posts a Delete for groupId with a null entry list. The callback receives position so it
    	// can act on that row once the server replies.
    	showLoadingDelayed(500L);
    	final String operate="Delete";
    	HttpClient.post(ApiUrls.apiUrl, DoctorApi.operateServiceTime(operate, getDoctorApp().getDoctorInfo().getYSBH(),"D",groupId,null),
    			new ServiceTimeRemoveCallback(this, "String", String.class, position));
    }
    
    /**
     * 修改分组
     * @param stin
     */
    public void modifyItem(ServiceTimeItemNew stin){
		// Builds the entry array from APFS. "E" gives one object with DAYS 0. "W" gives one object
		// per comma-separated day, each with the same KSSJ, JCSJ and FZBH; for example "1,3,5"
		// yields DAYS 1, 3 and 5. Any other APFS sends an empty array.
		JSONArray jsonList=new JSONArray();
		if(stin.getAPFS().equals("E")){
			JSONObject json=null;
			try {
				json=new JSONObject();
				json.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
				json.put("APFS", "E");
				json.put("DAYS",0);
				json.put("KSSJ", stin.getKSSJ());
				json.put("JCSJ", stin.getJCSJ());
				json.put("KYZT", "Y");
				json.put("FZBH",stin.getFZBH());
				json.put("ZXLB", "D");

				jsonList.put(json);
			} catch (Exception e) {
			}
		}else if(stin.getAPFS().equals("W")){
			String ds=stin.getDAYS();
			String[] days=ds.split(",");
			for(int i=0;i<days.length;i++){
				JSONObject json;
				// Any exception while building one day's object, including a non-numeric day from
				// parseInt, drops only that entry, and the loop continues.
				try {
					json = new JSONObject();
					json.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
					json.put("APFS",stin.getAPFS());
					json.put("DAYS",Integer.parseInt(days[i]));
					json.put("KSSJ", stin.getKSSJ());
					json.put("JCSJ", stin.getJCSJ());
					json.put("KYZT", "Y");
					json.put("FZBH",stin.getFZBH());
					json.put("ZXLB", "D");
					jsonList.put(json);
				} catch (Exception e) {
				}
			}
			
		}
		
		showLoadingDelayed(500L);
		final String operate = "Modify";
		// The whole group is sent under stin's FZBH with the rebuilt entries, and every entry has
		// KYZT set to "Y". ServiceTimeModifyCallback receives stin so it can handle the reply.
		HttpClient.post(ApiUrls.apiUrl, DoctorApi.operateServiceTime(operate,
				getDoctorApp().getDoctorInfo().getYSBH(), "D", stin.getFZBH(),
				jsonList), new ServiceTimeModifyCallback(
				this, "String", String.class, stin));
    }
    
    /**
	 * @param status
	 * @param ysbh
	 * @param zxlb
	 * @param groupId
	 */
	public void sendRequest(String status,String ysbh,String zxlb,int groupId) {
		showLoadingDelayed(500L);
		// Unlike the add, modify and delete calls, this is a GET with parameters rather than a
		// POST.
		HttpClient.getWithParams(ApiUrls.apiUrl, DoctorApi.setServiceTimeEnabled(status, ysbh, zxlb,groupId),
				new ServiceTimeStatusCallback(this, "String", String.class));
	}
    
    /**
     * 添加分组
     */
    public void addItem(ServiceTimeItemNew stin){
    	// Same JSON shape as modifyItem, with APFS "W" written literally and KYZT "Y". An
    	// unmatched APFS again sends an empty array.
    	JSONArray jsonList = new JSONArray();
		if (stin.getAPFS().equals("E")) {
			JSONObject json;
			try {
				json = new JSONObject();
				json.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
				json.put("APFS", "E");
				json.put("DAYS", 0);
				json.put("KSSJ", stin.getKSSJ());
				json.put("JCSJ", stin.getJCSJ());
				json.put("KYZT", "Y");
				json.put("ZXLB", "D");
				json.put("FZBH", stin.getFZBH());
				jsonList.put(json);
			} catch (JSONException e) {
				
			}

		} else if (stin.getAPFS().equals("W")) {

			String ds = stin.getDAYS();
			String[] days = ds.split(",");
			for (int i = 0; i < days.length; i++) {
				JSONObject json;
				try {
					json = new JSONObject();
					json.put("YSBH", getDoctorApp().getDoctorInfo().getYSBH());
					json.put("APFS", "W");
					json.put("DAYS", Integer.parseInt(days[i]));
					json.put("KSSJ", stin.getKSSJ());
					json.put("JCSJ", stin.getJCSJ());
					json.put("KYZT", "Y");
					json.put("ZXLB", "D");
					json.put("FZBH", stin.getFZBH());
					jsonList.put(json);
				} catch (JSONException e) {
			}
		}
    }
    showLoadingDelayed(500L);
	final String operate = "Add";
	// Posts Add under stin's FZBH. ServiceTimeAddCallback receives stin to handle the server's
	// reply.
	HttpClient.post(ApiUrls.apiUrl, DoctorApi.operateServiceTime(operate, getDoctorApp().getDoctorInfo().getYSBH(), "D", stin.getFZBH(), jsonList),
			new ServiceTimeAddCallback(this, "String", String.class, stin));
    }
	
	public void openAddIfEmpty() {
		// 没有服务时间时直接打开添加页面
		if (serviceTimeItems == null || serviceTimeItems.size() == 0) {
			
			// FZBH 0 and an empty APFS are what this screen sends when no group exists. The result
			// comes back under request code 3 and becomes an Add post.
			Intent intent=new Intent(this,DoctorVersionMakingServiceTimeActivity.class);
			intent.putExtra("sum", totalCount);
            intent.putExtra("FZBH", 0);
            intent.putExtra("APFS", "");
            intent.putExtra("requestType","add");
			startActivityForResult(intent, typeThree);
		}
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_CANCELED (0) is processed. The returned Intent is read for
		// "modify_item" or "add_item" according to the request code.
		if (resultCode != 0) {
			switch (requestCode) {
			case typeOne:
				ServiceTimeItemNew itemNew = (ServiceTimeItemNew) data.getSerializableExtra("modify_item");
				modifyItem(itemNew);
				break;
			case typeThree:
				ServiceTimeItemNew addItem = new ServiceTimeItemNew();
				addItem = (ServiceTimeItemNew) data.getSerializableExtra("add_item");
				addItem(addItem);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClickHeadRight(View v) {
		super.onClickHeadRight(v);
		Intent intent = new Intent(this, DoctorVersionMakingServiceTimeActivity.class);
		intent.putExtra("sum", totalCount);
		if (serviceTimeItems.size() != 0) {
			// Sends the largest FZBH among the merged rows; for example, rows with 1, 4 and 2 send
			// 4. APFS is taken from the first row only.
			maxGroupId = 0;
			for (int i = 0; i < serviceTimeItems.size(); i++) {
				if (serviceTimeItems.get(i).getFZBH() > maxGroupId) 
					maxGroupId = serviceTimeItems.get(i).getFZBH();
			}
			intent.putExtra("FZBH", maxGroupId);
			intent.putExtra("APFS", serviceTimeItems.get(0).getAPFS());
		}else{
			intent.putExtra("FZBH", 0);
			intent.putExtra("APFS", "");
		}
		
        intent.putExtra("requestType","add");
		startActivityForResult(intent, typeThree);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// Must come before initViews, because the adapter is built over the list filled
		// here.
		loadServiceTimes();
		// initViews builds the adapter and bindListeners then attaches listeners to it, so
		// bindListeners has to stay after initViews.
		initViews();
		bindListeners();
	}
}
