/*
 * Free consultation record list filled only from the local database. initData queries ConsultDao
 * for the WTJBXX rows of the current doctor's YSBH and shows them through QuestionAdapter. No
 * network request is made here: loadData is empty and pull-down refresh only calls the base class.
 * Tapping a row opens the free chat screen with that record and ZXLB set to "Y".
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.doctor.chat.QuestionAdapter;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.WTJBXX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeConsultRecordsFragment extends BaseListFragment {

//===========================================
// Fields
//===========================================
	
	List<WTJBXX> records;
	
	private QuestionAdapter adapter;
	
//===========================================
// Methods
//===========================================
	
	private void updateList() {
		if (records == null || records.size() == 0) {
			setLoadingVisibility(View.VISIBLE);
		} else {
			setLoadingVisibility(View.GONE);
		}

		// resetData replaces the whole adapter content with records.
		adapter.resetData(records);
	}	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Starts as a non-null empty list so it has a value before the database query runs.
		records = new ArrayList<WTJBXX>();
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void findViews() {
		super.findViews();
	}

	@Override
	public void setupListView() {
		super.setupListView();
		setEmptyText("暂无免费咨询记录");
	}

	@Override
	public void initData() {
		super.initData();
		adapter = new QuestionAdapter(getActivity());
		listView.setAdapter(adapter);
		// On DbException the trace is printed and updateList is not called, so the list keeps its
		// previous content.
		try {
			records =  ConsultDao.getInstance().findByDoctor(
					DoctorApp.getInstance().getDoctorInfo().getYSBH());
			updateList();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void loadData() {
		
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		Intent intent = new Intent(getActivity(), DoctorVersionFreeChatActivity.class);
		// The row's WTJBXX is passed under "data"; the cast requires the adapter's item type to
		// implement Serializable.
		intent.putExtra("data", (Serializable)adapter.getData().get(position));
		intent.putExtra("ZXLB", "Y");
		startActivity(intent);
	}
	
	@Override
	public String getTitle() {
		return "免费咨询";
	}
}
