/*
 * Shows the doctor's patients as a sorted list, with an A–Z plus # index bar and a search overlay.
 * onCreate injects views, and initViews sets the adapters and listeners and waits for the index
 * bar's layout pass to size the letters. loadData then starts PatientLoadTask and registers a
 * Handler with ChattingHelper. updateAdapterData normalizes and sorts the patients and maps each
 * letter to its first list position, and refreshPatientList redraws. getSectionPosition turns an
 * index letter into a list position, and highlightLetter marks the chosen cell. searchMode decides
 * whether back closes the search overlay or goes to the superclass.
 */
package com.lanrerex.doctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.doctor.chat.ContactSimpleAdapter;
import com.lanrerex.doctor.chat.IndexedContactAdapter;
import com.lanrerex.photopick.base.DoubleBackExitActivity;
import com.lanrerex.kkzxysb.im.ChattingHelper;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.util.ContactSearch;
import com.lanrerex.kkzxysb.util.MessageComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_doctor_version_patients) // Setup, tell your app
														// where is it layout
public class DoctorVersionPatientsActivity extends DoubleBackExitActivity {

	/**
	 * There are 27 index labels, and position i here matches letterViews[i] and the section number
	 * passed to getSectionPosition.
	 */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z", "#" };
	List<String> letterList;
	@ViewInject(R.id.loading)
	ProgressBar progressBar;
	@ViewInject(R.id.search)
	private TextView searchButton;
	@ViewInject(R.id.titleView)
	TextView titleView;
	@ViewInject(R.id.letterContainer)
	LinearLayout letterContainer;
	@ViewInject(R.id.patientList)
	ListView patientList;
	@ViewInject(R.id.maskView)
	View maskView;
	@ViewInject(R.id.searchBar)
	private RelativeLayout searchBar;
	@ViewInject(R.id.searchEditText)
	private EditText searchEdit;
	@ViewInject(R.id.cancel)
	private TextView cancelButton;
	@ViewInject(R.id.searchResult)
	ListView searchResultList;
	IndexedContactAdapter patientAdapter;
	ContactSimpleAdapter searchAdapter;
	List<JB_Message> patients = new ArrayList<JB_Message>();
	boolean loaded = false;
	boolean searchVisible = false;
	boolean pendingSearch = false;
	/**
	 * This is the index of the highlighted letter in letterViews; -1 means no letter is
	 * highlighted yet.
	 */
	private int selectedLetterIndex = -1;
	HashMap<String, Integer> letterIndex;
	int letterItemHeight; // 每个索引字母的高度
	boolean searchMode = false;

	@OnClick(R.id.cancel)
	public void toPatientList(View v) {
		setSearchVisible(false);
		searchMode = false;
	}

	/**
	 * 说明：进入患者搜索
	 */
	@OnClick(R.id.search)
	public void toPatientSearch(View v) {
		setSearchVisible(true);
		searchMode = true;
	}

	@Override
	public void onBackPressed() {
		// While searching, back only closes the overlay through the cancel handler; otherwise it
		// falls through to the superclass.
		if (searchMode) {
			toPatientList(cancelButton);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		letterList = Arrays.asList(letters);
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		// Removes any pending hideLetterRunnable so it doesn't run after the views are gone, and
		// detaches the refresh Handler from the shared ChattingHelper.
		if (handler5 != null) {
			handler5.removeCallbacks(hideLetterRunnable);
		}
		ChattingHelper.getInstance().setRefreshHandler(null);
		super.onDestroy();
	}

	/**
	 * 说明：初始化界面呈现效果
	 */
	private void initViews() {
		patientAdapter = new IndexedContactAdapter(this, null, null);
		patientList.setAdapter(patientAdapter);
		setTitleText("患者");
		setLoadingVisibility(View.GONE);
		setBottomBarVisibility(View.GONE);
		titleView.setVisibility(View.GONE);

		// createLetterViews sizes each letter by letterItemHeight, so that value must be set before
		// createLetterViews runs.
		letterContainer.getViewTreeObserver().addOnPreDrawListener(
				new IndexHeightMeasureListener(this));

		patientList.setOnItemClickListener(new PatientItemClickListener(this));
		patientList.setOnScrollListener(new PatientListScrollListener(this));

		searchResultList
				.setOnItemClickListener(new HeaderAwarePatientItemClickListener(
						this));
	}

	/**
	 * 显示或隐藏搜索界面
	 */
	private void setSearchVisible(boolean visible) {
		// 软键盘的键盘管理
		InputMethodManager mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible) {
			maskView.setVisibility(View.VISIBLE);
			searchBar.setVisibility(View.VISIBLE);
			searchResultList.setVisibility(View.VISIBLE);
			attachSearchWatcher();
			searchButton.setVisibility(View.INVISIBLE);
			mImm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			searchEdit.requestFocusFromTouch();
		} else {
			maskView.setVisibility(View.GONE);
			searchBar.setVisibility(View.GONE);
			searchResultList.setVisibility(View.GONE);
			searchButton.setVisibility(View.VISIBLE);
			// setText notifies the attached watcher with empty text. clearSearchAdapter runs after
			// it, so the result list ends with no adapter either way.
			searchEdit.setText("");
			clearSearchAdapter();
			setLoadingVisibility(View.GONE);
			searchVisible = false;
			mImm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); // 隐藏键盘
		}
	}

	TextWatcher searchWatcher = new PatientSearchTextWatcher(this);
	private boolean watcherAttached = false;

	private void attachSearchWatcher() {

		// The flag keeps the same watcher from being added again each time search opens, which
		// would make it fire more than once per edit.
		if (!watcherAttached) {
			searchAdapter = null;
			searchResultList.setAdapter(searchAdapter);
			searchEdit.addTextChangedListener(searchWatcher);
			watcherAttached = true;
		}
	}

	final void clearSearchAdapter() {
		if (searchAdapter != null) {
			searchAdapter = null;
		}
		searchResultList.setAdapter(searchAdapter);

	}

	private HashMap<String, Integer> buildLetterIndex() {
		// patients is replaced by the normalized list and then sorted. The letter map is built
		// from that sorted order, so the mapping must come after the sort.
		patients = ContactSearch.getInstance().normalizeContacts(patients,
				getDoctorApp().getDoctorInfo().getYSBH());
		Collections.sort(patients, new MessageComparator());
		return ContactSearch.getInstance().mapPinYinHeadIndexes(letters,
				patients);
	}

	Runnable hideLetterRunnable = new HideLetterOverlayRunnable(this);

	Handler handler5;

	private void loadData() {
		// The load task starts before the Handler exists. ChattingHelper holds the Handler until
		// onDestroy clears it.
		new PatientLoadTask(this, true).execute();
		showLoadingDelayed(200L);
		handler5 = new PatientListRefreshHandler(this);
		ChattingHelper.getInstance().setRefreshHandler(handler5);
	}

	/**
	 * Clears the old cell (transparent background, black text) and highlights who. Both steps
	 * check bounds because letterViews is empty until the bar is built. If who is out of range,
	 * the old cell is cleared but selectedLetterIndex keeps its old value.
	 */
	public void highlightLetter(int who) {
		if (selectedLetterIndex != who) {
			if (selectedLetterIndex > -1
					&& selectedLetterIndex < letterViews.length) {
				letterViews[selectedLetterIndex]
						.setBackgroundColor(Color.parseColor("#00000000"));
				letterViews[selectedLetterIndex].setTextColor(Color
						.parseColor("#000000"));
			}
			if (who > -1 && who < letterViews.length) {
				letterViews[who].setBackgroundColor(Color.parseColor("#FF8C00"));
				letterViews[who].setTextColor(Color.parseColor("#FFFFFF"));
				selectedLetterIndex = who;
			}
		}
	}

	private TextView[] letterViews = new TextView[0]; // empty until the bar is measured; the list may load first

	/**
	 * 说明：设置索引列表
	 */

	public void createLetterViews() {
		// All 27 letters share one LayoutParams whose height is letterItemHeight, so that value
		// must already be measured. The first letter starts highlighted, which matches
		// selectedLetterIndex 0.
		LinearLayout.LayoutParams letterParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, letterItemHeight);
		letterViews = new TextView[letters.length];
		for (int i = 0; i < letters.length; i++) {
			TextView letterView = new TextView(this);
			letterView.setLayoutParams(letterParams);
			letterView.setText(letters[i]);
			letterView.setPadding(15, 0, 15, 0);
			letterView.setGravity(Gravity.CENTER);
			letterView.setTextSize(12.0f);
			letterContainer.addView(letterView);
			letterViews[i] = letterView;
		}
		letterViews[0].setBackgroundColor(Color.parseColor("#FF8C00"));
		letterViews[0].setTextColor(Color.WHITE);
		selectedLetterIndex = 0;
	}

	/**
	 * 说明：刷新患者列表并设置索引栏的触摸监听
	 */
	public void refreshPatientList() {
		patientAdapter.notifyDataSetChanged();
		hideLoadingDialog();

		// Setting the touch listener on each refresh replaces the previous one.
		letterContainer.setOnTouchListener(new IndexBarTouchListener(this));

		// 设置空列表的提示语句
		if (patients.size() == 0) {
			setLoadingVisibility(View.VISIBLE);
			setEmptyText("暂无患者");
		} else {
			setLoadingVisibility(View.GONE);
		}
		
	}

	/**
	 * Returns the list position of the first patient under letters[section]. A letter that is
	 * missing from letterIndex, or mapped to -1, falls through to the next letter, recursing at
	 * most to "#". E.g. with A→0, C→5 and no B, section 1 gives 5. Past "#" it returns the last
	 * adapter row, which is -1 for an empty adapter. A null letterIndex gives 0.
	 */
	int getSectionPosition(int section) {
		String letter = letters[section];
		int pos = 0;

		if (letterIndex == null) {
			pos = 0;
		} else if (!letterIndex.containsKey(letter)) {
			if (section + 1 < letters.length) {
				pos = getSectionPosition(section + 1);
			} else {
				// 将索引滚动至末尾
				pos = patientAdapter.getCount() - 1;
			}
		} else if (letterIndex.get(letter) != -1) {
			pos = letterIndex.get(letter);
		} else {
			if (section + 1 < letters.length) { // 查找下一个字母的位置
				pos = getSectionPosition(section + 1);
			} else {
				// 将索引滚动至末尾
				pos = patientAdapter.getCount() - 1;
			}
		}

		return pos;
	}

	/**
	 * Rebuilds the sorted list and the letter map and hands both to the adapter. The redraw
	 * happens in refreshPatientList's notifyDataSetChanged.
	 */
	public void updateAdapterData() {
		letterIndex = buildLetterIndex();

		patientAdapter.setContacts(patients);
		patientAdapter.setPinYinIndexMap(letterIndex);
	}

	void openDetail(int position, JB_Message message) {
		Intent intent = new Intent(this,
				DoctorVersionPatientsDetailsActivity.class);
		// The detail screen reads this same key with getSerializableExtra, so the message travels
		// as a Serializable.
		intent.putExtra("INTENT_JB_MESSAGE_KEY", message);
		startActivity(intent);
	}
}
