/*
 * Handles the result of checking whether the doctor may take a report from ReportListFragment. On
 * success it posts a 4101 refresh event with the row position and opens the report in the web
 * view. On error it shows the message and removes that row from the adapter. Both paths do nothing
 * once the fragment is detached.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;

import com.lanrerex.doctor.R;
import com.lanrerex.doctor.ReportWebViewActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.event.EventReportRefresh;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ReportWebCallback extends ApiResponseCallback<String> {
	final ReportListFragment owner;
	private final ReportInfo info;
	/**
	 * Adapter index of the clicked row. It is sent in the 4101 event and in the intent.
	 */
	private final int position;

	ReportWebCallback(ReportListFragment owner, String operationName,
			Class clazz,ReportInfo info,int position) {
		super(operationName, clazz);
		this.owner = owner;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		if (!owner.detached) {
			owner.hideLoadingDialog();
			// The taken report counts as held and leaves the new list.
			de.greenrobot.event.EventBus.getDefault().post(new EventReportRefresh(position, 4101));
			Intent intent = new Intent(owner.getActivity(), ReportWebViewActivity.class);
			intent.putExtra("Title",owner.getActivity().getString(R.string.report_main_request_title));
			intent.putExtra("WebURL",DoctorApi.viewReport(DoctorApp.getInstance().getDoctorInfo().getYSBH(), info.getJDID()));
			intent.putExtra("WebCache", true);
			
			// Lets the opened web view refer back to the row in the list.
			intent.putExtra("Report_position", position);
			owner.startActivity(intent);
		}
	}

	@Override
	public void onError(String message) {
		if (!owner.detached) {
			owner.hideLoadingDialog();
			ToastUtil.showText(owner.getActivity(), message);
			// Removes the clicked row by the index captured at click time.
			owner.adapter.getReports().remove(position);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
