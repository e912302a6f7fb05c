/*
 * Handles one page of image-text consultations for ImageTextConsultFragment. The reply object
 * wraps the rows in getTWZXList(), and those rows are merged into the fragment's consultList. They
 * are also passed to PatientsDao with the doctor's getYSBH() and the memberId, and then
 * refreshList redraws. On an error it only ends the pull-to-refresh, hides the loading dialog and
 * logs.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.PatientsImageTextConsultDetails;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

class ImageTextConsultCallback extends ApiResponseCallback<PatientsImageTextConsultDetails>
{
	private final int pageNo;
	final ImageTextConsultFragment fragment;

	ImageTextConsultCallback(ImageTextConsultFragment imagetextconsultfragment, String keyName, Class clazz, int pageNo)
	{
		super(keyName, clazz);
		fragment = imagetextconsultfragment;
		this.pageNo = pageNo;
	}

	@Override
	public void onEntityReceived(ResponseEntity<PatientsImageTextConsultDetails> result)
	{
		if (!fragment.detached)
		{
			fragment.hideLoadingDialog();
			fragment.listView.onRefreshComplete();
			// A null reply object, a null row list and an empty row list are all treated as no
			// data.
			if (result.data != null && result.data.getTWZXList() != null && result.data.getTWZXList().size() > 0)
			{
				// Only a full page advances paging. For example, ten rows for page 1 with pageSize
				// 10 set pageIndex to 2, while nine rows leave it at 1.
				if (result.data.getTWZXList().size() == fragment.pageSize)
				{
					fragment.pageIndex = pageNo + 1;
					fragment.firstLoad = true;
				}
				if (pageNo == 1) // 刷新立即替换
					fragment.consultList = result.data.getTWZXList();
				else
					// 正常加载数据

					fragment.consultList.addAll(result.data.getTWZXList());
				PatientsDao.getInstance().saveImageTextDetails(result.data.getTWZXList(), DoctorApp.getInstance().getDoctorInfo().getYSBH(), fragment.memberId);
			}
			else
			{
				// Unlike the free-consult callback, an empty page 1 here clears the list but
				// leaves pageIndex where it was.
				if (pageNo == 1)
					// 数据列表刷新获取，设置数据列表为null
					fragment.consultList = null;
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
