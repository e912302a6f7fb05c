/*
 * Lists the doctor's common phrases in a swipe list, sorted by PhraseDateComparator, and keeps
 * that list in step with the add and edit screens through EventBus. Loading starts in onCreate
 * with PhraseLoadTask, while fetchPhrases and deletePhrase call the server with callback objects
 * that receive this activity. Events delivered to onEventMainThread either replace the row at
 * editIndex or append a phrase, and refreshList then sorts the list, hands it to the adapter and
 * may show a guide overlay.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.doctor.chat.PhraseAdapter;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.Phrase;
import com.lanrerex.kkzxysb.model.event.EventPhrase;
import com.lanrerex.kkzxysb.util.ShowLimitType;
import com.lanrerex.kkzxysb.util.ShowLimitUtil;
import com.lanrerex.photopick.widgets.SwipeListView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图推模块常用语管理页面
 */
public class DoctorVersionTextImagePhraseActivity extends BaseActivity {

	SwipeListView listView;
	PhraseAdapter adapter;
	List<Phrase> phrases;
	/**
	 * Read from the "PHRASE_OPER_CODE" extra, with 1 when the extra is absent.
	 */
	int operCode;
	/**
	 * -1 means no row is being edited; an edit event is applied only when this is 0 or more.
	 */
	int editIndex = -1;

	private Comparator<Phrase> comparator = new PhraseDateComparator(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_swip_list);
		phrases = new ArrayList<Phrase>();
		// Paired with EventBus.getDefault().unregister(this) in onDestroy.
		EventBus.getDefault().register(this);
		operCode = getIntent().getIntExtra("PHRASE_OPER_CODE", 1);
		initViews();

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initViews() {

		initTitleAndList();
		bindListeners();
		loadPhrases();

	}

	private void initTitleAndList() {
		setTitleText("常用语");
		setEmptyText("暂无常用语");
		setTitleBarVisibility(View.GONE);
		setButtonIcon(R.drawable.icon_add);
		listView = (SwipeListView) findViewById(R.id.listView);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new PhraseItemClickListener(this));
	}

	private void loadPhrases() {

		// 初始化适配器
		adapter = new PhraseAdapter(this);
		listView.setAdapter(adapter);

		// 设置常用语管理事件监听器
		adapter.setPhraseListener(new PhraseAdapterCallback(this));

		// 加载常用语
		new PhraseLoadTask(this).execute();
	}

	/**
	 * 刷新列表
	 */
	final void refreshList() {
		// A non-empty list hides the loading view and is sorted in place before it goes to the
		// adapter; a null or empty list shows the loading view and is passed on as it is.
		if (phrases != null && phrases.size() > 0) {
			setLoadingVisibility(View.GONE);
			Collections.sort(phrases, comparator);
		} else {
			setLoadingVisibility(View.VISIBLE);
		}
		adapter.setPhrases(phrases);
		// The guide appears only while ShowLimitUtil reports that the PhraseManagement limit is
		// not reached.
		if (ShowLimitUtil.isLimitNotReached(activity,
				ShowLimitType.PhraseManagement)) {
			showGuideDelayed();
		}
	}

	/**
	 * 延时显示引导界面
	 */
	private void showGuideDelayed() {
		// new Handler() binds to the calling thread's Looper, so the caller needs one, as the main
		// thread has; the overlay runs 100 ms later.
		Handler handler = new Handler();
		handler.postDelayed(new GuideOverlayRunnable(this), 100);
	}

	/**
	 * 获取常用语
	 */
	final void fetchPhrases() {

		String ysbh = DoctorApp.getInstance().getDoctorInfo().getYSBH();

		HttpClient.getWithParams(ApiUrls.apiUrl, // apiUrl
				DoctorApi.getCommonReplies(ysbh), // params
				new PhraseListCallback(this, "List",
						new PhraseListTypeToken(this).getType()) // callback
		);
	}

	/**
	 * 删除常用语
	 * 
	 * @param phrase
	 */
	void deletePhrase(Phrase phrase) {
		showLoadingDelayed(200);
		HttpClient.getWithParams(
				ApiUrls.apiUrl, // apiUrl
				DoctorApi
						.deleteCommonReply(phrase.getYSBH(), phrase.getID()), // params
				new DeletePhraseCallback(this, "ResultList", String.class,
						phrase) // listener
		);
	}

	@Override
	public void onClickHeadRight(View view) {
		Intent intent = new Intent(this, DoctorVersionAddPhraseActivity.class);
		// Oper code 3 is the value onEventMainThread treats as an added phrase.
		intent.putExtra("PHRASE_OPER_CODE", 3);
		startActivity(intent);
	}

	/**
	 * greenrobot EventBus runs methods named onEventMainThread on the main thread, so the list and
	 * adapter can be changed here directly. Codes other than 1 and 3 are ignored.
	 */
	public void onEventMainThread(EventPhrase event) {
		switch (event.getOperCode()) {
		// 编辑常用语
		case 1:
			if (editIndex >= 0) {
				phrases.set(editIndex, event.getPhrase());
				refreshList();
			}
			break;
		// 添加常用语
		case 3:
			if (phrases == null) {
				phrases = new ArrayList<Phrase>();
			}
			// A phrase with no positive ID triggers a full reload; otherwise the row is read from
			// the local database by PhraseID and appended, and refreshList puts it in order.
			if (event.getPhrase().getID() <= 0) {
				new PhraseLoadTask(this).execute();
			} else {
				Phrase phrase = PatientsDao
						.getInstance()
						.findFirst(
								Selector.from(
										Phrase.class)
										.where("PhraseID", "=",
												event.getPhrase().getID()));
				phrases.add(phrase);
				refreshList();
			}
			break;
		}
	}
}
