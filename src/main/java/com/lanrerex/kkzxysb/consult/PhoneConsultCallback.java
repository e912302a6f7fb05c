/*
 * Handles one page of phone consult records for PhoneConsultFragment. It writes the records into
 * the fragment's list, paging fields and local database, then redraws the list. The requested page
 * number decides whether the data replaces the list or is appended to it. Error and empty-page
 * paths only clear the refresh and loading indicators, or show a toast.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class PhoneConsultCallback extends
		ApiResponseCallback<List<PatientsTellDetails>> {
	final PhoneConsultFragment owner;

	/**
	 * Page this request asked for. Page 1 replaces the list and any later page appends.
	 */
	private final int page;

	PhoneConsultCallback(PhoneConsultFragment owner, String operationName,
			Type clazz, int page) {
		super(operationName, clazz);
		this.owner = owner;
		this.page = page;
	}

	@Override
	public void onEntityReceived(
			ResponseEntity<List<PatientsTellDetails>> entity) {
		owner.hideLoadingDialog();
		owner.listView.onRefreshComplete();
		if (entity.data != null && entity.data.size() > 0) {
			// A full page means more may follow. For example, 10 rows with pageSize 10 on page 2
			// set pageNumber to 3. A short page leaves pageNumber where it was, so the next load
			// asks for the same page again.
			if (entity.data.size() == owner.pageSize) {
				owner.pageNumber = page + 1;
				owner.firstLoad = true;
			}
			if (page == 1) {
				owner.consults = entity.data;
			} else {
				// Appending needs consults to be non-null from an earlier load.
				owner.consults.addAll(entity.data);
			}
			// Received rows are cached under the current doctor id and the fragment's consultId.
			PatientsDao
					.getInstance()
					.saveTellDetails(
							entity.data,
							DoctorApp.getInstance().getDoctorInfo()
									.getYSBH(),owner.consultId);
		} else {
			// An empty first page clears the list and the next load starts from page 1 again. An
			// empty later page shows a toast, and returns early if the owner is detached.
			if (page == 1) {
				owner.consults = null;
				owner.pageNumber = 1;
			} else {
				if (owner.detached)
					return;
				owner.showNetErrorToast();
			}
		}
		// The list is redrawn only while the fragment is attached. The empty-first-page path also
		// reaches this point.
		if (!owner.detached) {
			owner.refreshList();
		}
	}

	@Override
	public void onError(String message) {
		// When detached, the error is dropped without touching the views.
		if (!owner.detached) {
			owner.listView.onRefreshComplete();
			owner.hideLoadingDialog();
			Logger.log("查询待回复的咨询问题列表失败");
		}
	}
}
