/*
 * Lists one patient's phone consult records in a pull-to-refresh list. initData shows the rows
 * cached for the current doctor and consultId, then asks the server for pageNumber.
 * PhoneConsultCallback writes the result back into consults, pageNumber and firstLoad and calls
 * refreshList. consultId comes from the fragment arguments, and without it no request is made.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话咨询记录列表
 */
public class PhoneConsultFragment extends BaseListFragment {

	/**
	 * Created in initData. refreshList needs it set before it runs.
	 */
	private CommonAdapter<PatientsTellDetails> adapter;

	/** 咨询记录列表 */
	List<PatientsTellDetails> consults;

	com.lidroid.xutils.bitmap.BitmapDisplayConfig pageData = new com.lidroid.xutils.bitmap.BitmapDisplayConfig();
	/** 列表分页时,页码 */
	int pageNumber = 1;

	/** 列表分页参数 */
	int pageSize = 10;
	/**
	 * Read from the arguments in onCreateView. When it is null or empty, loadConsults only hides
	 * the loading dialog.
	 */
	String consultId;

	@Override
	public String getTitle() {
		return "电话咨询";
	}

	/**
	 * Shows the empty view when consults is null or has no rows, then hands the same list to the
	 * adapter.
	 */
	void refreshList() {
		if (consults == null || consults.size() == 0) {
			setLoadingVisibility(View.VISIBLE);
		} else {
			setLoadingVisibility(View.GONE);
		}
		adapter.resetData(consults);
	}

	/**
	 * Sends the doctor id, consultId, page and pageSize. The page is passed to the callback so it
	 * can choose between replacing and appending.
	 */
	private void loadConsults(int page) {
		if (TextUtils.isEmpty(consultId)) {
			hideLoadingDialog();
		} else {
			HttpClient
					.getWithParams(
							ApiUrls.apiUrl,
							DoctorApi.getFriendPaidConsults(DoctorApp
									.getInstance()
									.getDoctorInfo()
									.getYSBH(),consultId,page, pageSize),
							new PhoneConsultCallback(
									PhoneConsultFragment.this,
									"DHZXList",
									new PhoneConsultListType(
											PhoneConsultFragment.this)
											.getType(),
											page));
		}
	}

	@Override
	public void findViews() {
		super.findViews();
	}

	@Override
	public void setupListView() {
		super.setupListView();
		setEmptyText("暂无咨询记录");
	}

	/**
	 * Cached rows are shown before the network request, so the list has content while the request
	 * is pending. Fields such as consultId come from onCreateView, which runs earlier.
	 */
	@Override
	public void initData() {
		super.initData();

		adapter = new PhoneConsultItem(PhoneConsultFragment.this,
				R.layout.consult_in_queue_item);
		
		listView.setAdapter(adapter);
		consults = PatientsDao
				.getInstance()
				.findList(
						com.lidroid.xutils.db.sqlite.Selector.from(PatientsTellDetails.class)
								.where("CXYSBH", "=",
										DoctorApp.getInstance().getDoctorInfo()
												.getYSBH())
								.and("CXHYBH", "=", consultId));
		refreshList();
		showLoadingDelayed(300L);
		loadConsults(pageNumber);
	}

	/**
	 * Asks for the page stored in pageNumber, which the callback moves forward only after a full
	 * page.
	 */
	@Override
	protected void loadData() {
		loadConsults(pageNumber);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final Bundle bundle = getArguments();
		if (bundle != null) {
			// The argument key must match the one the caller put into the bundle.
			consultId = bundle.getString("BUNDLE_JB_MESSAGE_HYBH");
		}
		// Starts as an empty list. initData later replaces it with the database result.
		consults = new ArrayList<PatientsTellDetails>();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A pull always asks for page 1, so the response replaces the whole list.
		loadConsults(1);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

}
