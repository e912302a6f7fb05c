/*
 * Image-text consultation record list that shows cached rows first and then the server's copy.
 * initData reads the ImageTextConsultRecord rows for the doctor's YSBH from PatientsDao and shows
 * them. requestRecords then opens a loading dialog and posts to ApiUrls.apiUrl, and
 * ImageTextListCallback closes the dialog and replaces records when the reply has rows. A tap
 * looks up the local IM session for the record's DDBH and opens the chat, or shows a toast when
 * there is no session or no positive DDBH.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.doctor.DoctorVersionDocChatActivity;
import com.lanrerex.doctor.chat.ConsultRecordAdapter;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ImageTextConsultRecord;
import com.lanrerex.kkzxysb.util.ToastUtil;
import com.lanrerex.photopick.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文咨询
 */
public class ImageTextConsultRecordsFragment extends BaseListFragment {

	//===========================================
	// Fields
	//===========================================

	List<ImageTextConsultRecord> records;

	private ConsultRecordAdapter adapter;

	/**
	 * Created on the first request and reused afterwards; ImageTextListCallback dismisses it, so
	 * it must exist before any response arrives.
	 */
	LoadingDialog loadingDialog2 = null;

    //===========================================
    // Methods
    //===========================================
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		records = new ArrayList<ImageTextConsultRecord>();

		return super.onCreateView(inflater, container, savedInstanceState);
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
	
	private void requestRecords() {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LoadingDialog(getActivity());
		}
		loadingDialog2.show();

		// The callback gets the operation name "WTList" and a Gson list type for parsing the reply
		// into ImageTextConsultRecord objects.
		HttpClient.getWithParams( ApiUrls.apiUrl,
				DoctorApi.getMyConsults(
						DoctorApp.getInstance().getDoctorInfo().getYSBH()),
						new ImageTextListCallback(this, "WTList",
						new ImageTextListType(this).getType()));
	}

	@Override
	public void initData() {
		super.initData();

		adapter = new ConsultRecordAdapter(getActivity());
		listView.setAdapter(adapter);
		records = PatientsDao.getInstance().findList(
				Selector.from(ImageTextConsultRecord.class).where("YSBH", "=",
						DoctorApp.getInstance().getDoctorInfo().getYSBH()));
		// Cached rows are shown before the network call so the list isn't empty while waiting.
		updateList();
		requestRecords();
	}

	@Override
	protected void loadData() {
		super.loadData();
	}

	/**
	 * Package-private so ImageTextListCallback can call it after replacing records.
	 */
	final void updateList() {
		if (records == null || records.size() == 0) {
			setLoadingVisibility(View.VISIBLE);
		} else {
			setLoadingVisibility(View.GONE);
		}

		adapter.resetData(records);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		super.onPullDownToRefresh(refreshView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ImageTextConsultRecord record = adapter.getData().get(position);

		// A DDBH of 0 or less shows the expired-order toast, and no session lookup is done.
		if (record != null && record.getDDBH() > 0) {

			IMSession session = null;

			try {
				// The session is keyed by the doctor's YSBH and the DDBH as text, e.g. DDBH 123
				// becomes "123".
				session = ImDao.getInstance().findSession(DoctorApp.getInstance().getDoctorInfo().getYSBH(), String.valueOf(record.getDDBH()));
			} catch (DbException e) {
				e.printStackTrace();
			}

			// null covers both a failed lookup and a missing session, and both show the same
			// toast.
			if (session != null) {

				Intent intent = new Intent(getActivity(),DoctorVersionDocChatActivity.class);

				intent.putExtra("data",session);

				startActivity(intent);
			} else {
				ToastUtil.showText(getActivity(), "本地无消息记录");
			}

		} else {
			ToastUtil.showText(getActivity(), "消息订单已经过期，无法查看");
		}
	}

	@Override
	public String getTitle() {
		return "图文咨询";
	}
}
