/*
 * Handles one page of free consultations for PatientFreeConsultFragment. It writes straight into
 * the fragment's package-private list and paging fields, then calls refreshList to redraw. Rows
 * that arrive are passed to PatientsDao.saveFreeDetails together with the doctor's getYSBH() and
 * the fragment's memberId. On an error it only ends the pull-to-refresh, hides the dialog and
 * logs.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.PatientsFreeDetails;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class FreeConsultCallback extends ApiResponseCallback<List<PatientsFreeDetails>>
{
	private final int pageNo;
	final PatientFreeConsultFragment fragment;

	FreeConsultCallback(PatientFreeConsultFragment freeConsultFragment2, String keyName, Type type, int pageNo)
	{
		super(keyName, type);
		fragment = freeConsultFragment2;
		this.pageNo = pageNo;
	}

	@Override
	public void onEntityReceived(ResponseEntity<List<PatientsFreeDetails>> result)
	{
		// A reply can arrive after the fragment is detached, and this check keeps it from touching
		// the fragment's views then.
		if (!fragment.detached)
		{
			fragment.hideLoadingDialog();
			fragment.listView.onRefreshComplete();
			if (result.data != null && result.data.size() > 0)
			{
				// Paging moves on only after a full page. With pageSize 10, a ten-row reply to
				// page 2 sets pageIndex to 3. A seven-row reply leaves pageIndex unchanged, so the
				// next loadData() asks for that same page again.
				if (result.data.size() == fragment.pageSize)
				{
					fragment.firstLoad = true;
					fragment.pageIndex = pageNo + 1;
				}
				// Page 1 comes from the first load or a pull-down, so it replaces the whole list,
				// while any later page is appended to it.
				if (pageNo == 1) // 刷新立即替换
					fragment.consultList = result.data;
				else
					// 正常加载数据

					fragment.consultList.addAll(result.data);
				PatientsDao.getInstance().saveFreeDetails(result.data, DoctorApp.getInstance().getDoctorInfo().getYSBH(), fragment.memberId);
			}
			else
			{
				// An empty page 1 clears the list and resets pageIndex to 1, so refreshList shows
				// the loading view. An empty later page keeps the list and shows the fragment's
				// network-error toast.
				if (pageNo == 1)
				{
					// 数据列表刷新获取，设置数据列表为null
					fragment.consultList = null;
					fragment.pageIndex = 1;
				}
				else
					// 数据列表非刷新获取，无更多数据
					fragment.showNetErrorToast();
			}

			fragment.refreshList();
		}
	}

	@Override
	public void onError(String error)
	{
		if (!fragment.detached)
		{
			fragment.listView.onRefreshComplete();
			fragment.hideLoadingDialog();
			Logger.error("查询待回复的咨询问题列表失败");
		}
	}
}
