/*
 * Shows one member's free consultations for the signed-in doctor, following the same flow as the
 * image-text list. Cached rows from PatientsDao come first, then paged requests whose
 * FreeConsultCallback updates consultList and pageIndex and calls refreshList. The reply list is
 * read under the key "TWZXList" using the type from FreeConsultTypeToken. Tapping a row either
 * finishes the host activity or opens the free chat screen with the row converted by toWTJBXX().
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.PatientsFreeDetails;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PatientFreeConsultFragment extends BaseListFragment
{
	CommonAdapter<PatientsFreeDetails> adapter;
	List<PatientsFreeDetails> consultList;
	/**
	 * The next page to request. The callback advances it after a full page and resets it to 1 when
	 * page 1 comes back empty.
	 */
	int pageIndex = 1;
	int pageSize = 10;
	String memberId;

	/**
	 * Turns the loading view on for a null or empty list and off otherwise, then gives the list to
	 * the adapter as it is.
	 */
	void refreshList()
	{
		if (consultList == null || consultList.size() == 0)
			setLoadingVisibility(View.VISIBLE);
		else
			setLoadingVisibility(View.GONE);
		adapter.resetData(consultList);
	}

	private void loadData(final int pageNo)
	{
		// Without a member id nothing is requested, and only the loading dialog is hidden.
		if (TextUtils.isEmpty(memberId))
			hideLoadingDialog();
		else
			HttpClient.post(ApiUrls.apiUrl,
					DoctorApi.getFriendFreeConsults(DoctorApp.getInstance().getDoctorInfo().getYSBH(), memberId, pageNo, pageSize),
					new FreeConsultCallback(this, "TWZXList", new FreeConsultTypeToken(this).getType(), pageNo));
	}

	@Override
	public void findViews()
	{
		super.findViews();
	}

	@Override
	public void setupListView()
	{
		super.setupListView();
		setEmptyText("暂无咨询记录");
	}

	@Override
	public void initData()
	{
		super.initData();
		adapter = new FreeConsultAdapter(this, R.layout.item_consult_list);
		listView.setAdapter(adapter);
		// Rows cached for this doctor and member are shown before the first reply arrives. A
		// page-1 reply with data replaces them, and an empty one clears them.
		consultList = PatientsDao.getInstance().findList(Selector.from(PatientsFreeDetails.class).where("CXYSBH", "=", DoctorApp.getInstance().getDoctorInfo().getYSBH()).and("CXHYBH", "=", memberId));
		refreshList();
		showLoadingDelayed(300L);
		loadData(pageIndex);
	}

	@Override
	protected void loadData()
	{
		// Requests the page in pageIndex: for example 2 after a full first page, or 1 again if the
		// first page was short.
		loadData(pageIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle bundle = getArguments();
		if (bundle != null)
			memberId = bundle.getString("BUNDLE_JB_MESSAGE_HYBH");
		consultList = new ArrayList<PatientsFreeDetails>();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
	{
		// A pull-down reloads page 1, which replaces the list, or clears it when the reply is
		// empty.
		loadData(1);
	}

	@Override
	public String getTitle()
	{
		return "免费咨询";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		super.onItemClick(parent, view, position, id);
		Logger.debug("INTENT_IS_FREE_CHAT_ZXBH_KEY : " + getArguments().getString("INTENT_IS_FREE_CHAT_ZXBH_KEY"));
		// The activity is finished only when this argument is present, non-empty and equal to the
		// tapped row's getZXBH(). In every other case a new free chat is started.
		if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("INTENT_IS_FREE_CHAT_ZXBH_KEY"))
				&& adapter.getData().get(position).getZXBH().equals(getArguments().getString("INTENT_IS_FREE_CHAT_ZXBH_KEY")))
			getActivity().finish();
		else
		{
			// The extras carry the row converted by toWTJBXX() as "data", ZXLB "N" and
			// INTENT_IS_CHAT_TO_KEY true.
			Intent i = new Intent(getActivity(), DoctorVersionFreeChatActivity.class);
			i.putExtra("data", adapter.getData().get(position).toWTJBXX());
			i.putExtra("ZXLB", "N");
			i.putExtra("INTENT_IS_CHAT_TO_KEY", true);
			startActivity(i);
		}
	}
}
