/*
 * Lists consult questions. initData first shows the local cache, then loadQuestions fetches pages
 * from the server on resume, on pull-down (page 1) and on load-more (pageNumber), and
 * QuestionListCallback receives each page. consultType selects the local query, the API call, the
 * save path and the ZXLB passed to the chat screen. setData tells the host, if it implements
 * MessageHandler, whether any shown question has unread messages. The fragment is registered on
 * the EventBus between onCreate and onDestroy, and each WTJBXX event redisplays the cache.
 */
package com.lanrerex.kkzxysb.consult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.doctor.chat.WTJBXXAdapter;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.callback.MessageHandler;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.DoctorApp;

import java.util.List;

/**
 * 免费咨询问题列表 Fragment：新问题（ZXWTList）。ConsultReplyFragment、FreeConsultFragment 以咨询类别
 * 复用它（MyHFWTList）。先显示本地缓存，再分页向服务器请求。
 */
public class ConsultSearchFragment extends BaseListFragment {
	WTJBXXAdapter adapter;
	/** 页码 */
	int pageNumber = 1;
	/** 咨询类别，也作为聊天界面的 ZXLB：""=新问题，"N"=已回复，"Y"=已结束 */
	String consultType = "";
	/** 有未读消息时通知宿主的 what：1=已回复 Tab，2=已结束 Tab，0=不通知 */
	int unreadTab = 0;
	String emptyText = "暂无新问题";

	MessageHandler listener;

	String doctorId() {
		return DoctorApp.getInstance().getDoctorInfo().getYSBH();
	}

	/** 本地缓存的问题 */
	List<WTJBXX> findLocal() throws DbException {
		// The empty type reads every cached question without filtering by doctor; any other type
		// filters by the current doctor and the type.
		if (TextUtils.isEmpty(consultType))
			return ConsultDao.getInstance().findAllWtjb();
		return ConsultDao.getInstance().findByDoctorAndType(doctorId(), consultType);
	}

	void saveQuestions(List<WTJBXX> questions, int page) throws DbException {
		// With the empty type, only page 1 is written, replacing the whole cache, so later pages
		// are not stored here. For example, page 2 of new questions is never saved.
		if (!TextUtils.isEmpty(consultType))
			ConsultDao.getInstance().saveWtjbList(questions, doctorId(), consultType);
		else if (page == 1)
			ConsultDao.getInstance().replaceAllWtjb(questions);
	}

	void loadQuestions(int page) {
		if (detached)
			return;
		// Both lists are requested 10 rows per page.
		RequestParams params = TextUtils.isEmpty(consultType)
				? DoctorApi.getConsultQuestionList(doctorId(), page, 10)
				: DoctorApi.getMyReplyList(doctorId(), consultType, page, 10);
		HttpClient.getWithParams(ApiUrls.apiUrl, params, new QuestionListCallback(this, page));
	}

	/**
	 * append=false replaces the rows. The empty box shows while the list holds no row.
	 */
	public void setData(boolean append, List<WTJBXX> questions) {
		if (append)
			adapter.addItems(questions);
		else
			adapter.setItems(questions);
		// Uses the adapter's full count rather than this batch, so an empty appended page leaves
		// the empty box hidden when rows already exist.
		setLoadingVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
		if (unreadTab == 0 || listener == null)
			return;
		Message message = Message.obtain();
		message.what = unreadTab;
		message.arg1 = View.GONE;
		// arg1 becomes VISIBLE if any row's WDXXS is neither empty nor "0". For example, values
		// "0", "" and "2" give VISIBLE. The message is sent even when it says GONE, so the hint
		// can also be cleared.
		for (WTJBXX question : adapter.getItems()) {
			if (!TextUtils.isEmpty(question.getWDXXS()) && !"0".equals(question.getWDXXS()))
				message.arg1 = View.VISIBLE;
		}
		listener.handle(message);
	}

	void showLocal() {
		try {
			setData(false, findLocal());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof MessageHandler)
			listener = (MessageHandler) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	public void initData() {
		super.initData();
		setEmptyText(emptyText);
		adapter = new WTJBXXAdapter(getActivity());
		listView.setAdapter(adapter);
		showLocal();
	}

	@Override
	protected void loadData() {
		loadQuestions(pageNumber);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadQuestions(1);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadQuestions(1);
	}

	/** 聊天界面接诊、结束问题后发来的问题：重新显示本地缓存 */
	public void onEventMainThread(WTJBXX consult) {
		showLocal();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		Intent intent = new Intent(getActivity(), DoctorVersionFreeChatActivity.class);
		intent.putExtra("data", adapter.getItemAt(position));
		intent.putExtra("ZXLB", consultType);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
