/*
 * Shows one member's image-text consultations for the signed-in doctor in a pull-to-refresh list.
 * Rows cached by PatientsDao for this doctor and member are shown first. Page requests then go out
 * through HttpClient, and ImageTextConsultCallback writes the results back into consultList and
 * pageIndex before calling refreshList. Tapping a row looks up the local chat session for the
 * row's getDDBH(). It then either finishes the host activity or starts the chat screen with that
 * session.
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
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.doctor.DoctorVersionDocChatActivity;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.model.PatientsImageTextConsultDetails;
import com.lanrerex.kkzxysb.model.PatientsImageTextDetails;
import com.lanrerex.kkzxysb.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageTextConsultFragment extends BaseListFragment
{
	CommonAdapter<PatientsImageTextDetails> adapter;
	List<PatientsImageTextDetails> consultList;
	/**
	 * The next page to request. It starts at 1 and is changed only by the callback, after a full
	 * page.
	 */
	int pageIndex = 1;
	/**
	 * The number of rows asked for per request. The callback compares each reply's size with it to
	 * decide whether to advance pageIndex.
	 */
	int pageSize = 10;
	String memberId;
	JB_Message jbMessage;

	/**
	 * Turns the loading view on when there is nothing to list and off otherwise, then hands the
	 * current list, which may be null, to the adapter.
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
		// Without a member id no request can be built, so only the loading dialog is hidden and
		// the list is left as it is.
		if (TextUtils.isEmpty(memberId))
			hideLoadingDialog();
		else
			HttpClient.post(ApiUrls.apiUrl,
					DoctorApi.getFriendConsults(DoctorApp.getInstance().getDoctorInfo().getYSBH(), memberId, pageNo, pageSize),
					new ImageTextConsultCallback(this, "WTList", PatientsImageTextConsultDetails.class, pageNo));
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
		adapter = new ImageTextConsultAdapter(this, R.layout.item_consult_list);
		listView.setAdapter(adapter);
		// Cached rows matching the doctor's getYSBH() in column CXYSBH and memberId in CXHYBH are
		// shown at once. A page-1 reply later replaces them.
		consultList = PatientsDao.getInstance().findList(Selector.from(PatientsImageTextDetails.class).where("CXYSBH", "=", DoctorApp.getInstance().getDoctorInfo().getYSBH()).and("CXHYBH", "=", memberId));
		refreshList();
		showLoadingDelayed(300L);
		// Because pageIndex starts at 1, the first start requests page 1.
		loadData(pageIndex);
	}

	@Override
	protected void loadData()
	{
		// Requests the page held in pageIndex. After a short page pageIndex was not advanced, so
		// that same page is requested again.
		loadData(pageIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// Reads the member id string and, when present, a serialized JB_Message from the
			// arguments. Both are set before super.onCreateView runs.
			memberId = bundle.getString("BUNDLE_JB_MESSAGE_HYBH");
			if (bundle.getSerializable("INTENT_JB_MESSAGE_KEY") != null)
				jbMessage = (JB_Message) bundle.getSerializable("INTENT_JB_MESSAGE_KEY");
		}
		consultList = new ArrayList<PatientsImageTextDetails>();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
	{
		// A pull-down always requests page 1, which the callback treats as a replace.
		loadData(1);
	}

	@Override
	public String getTitle()
	{
		return "图文咨询";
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
		IMSession session = null;
		try
		{
			// The session is found by the doctor's getYSBH() and the row's getDDBH() turned into a
			// string. A DbException is printed and leaves session null, which leads to the
			// no-record toast below.
			session = ImDao.getInstance().findSession(DoctorApp.getInstance().getDoctorInfo().getYSBH(), String.valueOf(adapter.getData().get(position).getDDBH()));
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		if (session == null)
		{
			ToastUtil.showText(getActivity(), "本地无消息记录");
		}
		else
		{
			// When the session's getDDBH() is non-empty and equals the INTENT_IS_CHAT_DDBH_KEY
			// argument, the host activity is finished and no new chat activity is started.
			if (getArguments() != null && !TextUtils.isEmpty(session.getDDBH()) && session.getDDBH().equals(getArguments().getString("INTENT_IS_CHAT_DDBH_KEY")))
				getActivity().finish();
			else
			{
				// The chat activity receives the session as "data", INTENT_IS_CHAT_TO_KEY true and
				// ZXLB "Y". The free-consult list sends "N" for that same key.
				Intent i = new Intent(getActivity(), DoctorVersionDocChatActivity.class);
				i.putExtra("data", session);
				i.putExtra("INTENT_IS_CHAT_TO_KEY", true);
				i.putExtra("ZXLB", "Y");
				startActivity(i);
			}
		}
	}

}
