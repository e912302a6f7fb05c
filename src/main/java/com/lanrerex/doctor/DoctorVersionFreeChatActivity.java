/*
 * Shows one consultation's message thread between the doctor and a patient, loads it page by page
 * from the server, and lets the doctor send text and images. onCreate reads the consultation and
 * its ZXLB flag from the saved bundle or the launching intent, builds the list and input panel,
 * then requests page 1 with load type 4096. onResultLoaded stores each page through ConsultDao and
 * merges it into the shared messages list by load type; for 4096, applyState also picks the layout
 * from the status code and may start a once-per-second countdown timer. Outgoing messages go into
 * messages with a processing value before being sent or uploaded, and sortAndRefresh re-sorts with
 * sendTimeComparator and redraws.
 */
package com.lanrerex.doctor;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.doctor.chat.ChatAdapter;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.cropper.helper.PhotoUploader;
import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.enums.FreeUserType;
import com.lanrerex.kkzxysb.model.BigPhotoLoadCallback;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.model.PanelModel;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.model.ZXXXLists;
import com.lanrerex.kkzxysb.model.event.EventPhrase;
import com.lanrerex.kkzxysb.util.ScrollDirectionDetector;
import com.lanrerex.photopick.widgets.ActionPopupWindow;
import com.lanrerex.photopick.widgets.ChatInputPanel;
import com.lanrerex.photopick.widgets.LinearLayoutChat;
import com.lanrerex.photopick.widgets.VoiceRecordButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;

/**
 * 问诊聊天，可发文字、图片。
 */
@TargetApi(12)
public class DoctorVersionFreeChatActivity extends BaseActivity implements
		BigPhotoLoadCallback {

	/**
	 * Last result handed to applyState; it becomes null when applyState receives null.
	 */
	ZXXXLists currentLists;
	WTJBXX consultation;
	private String keyword = "";

	/**
	 * Starts at 1 and grows by one after each 4096, 4097 or 4099 result; a 4098 result replaces
	 * the list without changing it.
	 */
	int pageIndex = 1;
	private boolean loading = false;
	public static int pageSize = 10;
	/**
	 * Stays at Long.MAX_VALUE until startCountdown copies the server's timer value into it.
	 */
	long remainingTime = Long.MAX_VALUE;

	/**
	 * The same list object is handed to ChatAdapter in onCreate, so it must be changed in place
	 * and followed by notifyDataSetChanged (via sortAndRefresh) rather than reassigned.
	 */
	List<ZXXXList> messages = new ArrayList<ZXXXList>();

	VoiceRecordButton inputBar;
	ChatInputPanel panelView;
	LinearLayoutChat chatLayout;
	ActionPopupWindow menuView;

	ScrollDirectionDetector voicePlayer;

	TextView leftButton;
	TextView rightButton;
	String draftText;
	ChatAdapter adapter;
	PullToRefreshListView listView;
	LinearLayout inputLayout;
	LinearLayout endedLayout;
	View footerView;
	TextView countdownText;
	private ImageView countdownIcon;
	Timer countdownTimer;
	/**
	 * Drives the layout: empty or null shows the input bar, "Y" shows the ended layout, and any
	 * other value hides both.
	 */
	String zxlb;

	/**
	 * Message whose TPXZLJ is filled in by onBigPhotoLoadSucces once a large photo finishes
	 * loading.
	 */
	ZXXXList pendingPhotoItem;

	boolean firstLoad = true;
	boolean autoRefresh = true;

	/**
	 * The load type decides the merge: 4098 replaces the list, 4097 keeps only items older than
	 * the current first message, 4099 keeps only items newer than the current last one, and 4096
	 * applies the consultation state and then replaces the list. A null result is ignored.
	 */
	public void onResultLoaded(int requestType, ZXXXLists result) {
		if (result != null) {
			try {
				// The whole page is persisted before the duplicate filtering below, so items
				// dropped from the screen are still saved.
				ConsultDao.getInstance().saveZxxxList(result.getZXXXList());
			} catch (DbException e) {
				e.printStackTrace();
			}
			switch (requestType) {
			case 4098:
				messages.clear();
				messages.addAll(result.getZXXXList());
				scrollToBottom();
				break;
			case 4097:
				if (messages.size() > 0) {
					// Example: first message sent at 1000 and an incoming page of 900, 1000, 1100
					// leaves only 900 to add.
					long lastfistTime = messages.get(0).getSendTime();
					for (int i = 0; i < result.getZXXXList().size(); i++) {
						if (lastfistTime <= result.getZXXXList().get(i)
								.getSendTime()) {
							result.getZXXXList().remove(i);
							// Stepping back after a removal re-checks the element that slid into
							// index i, so consecutive matches are not skipped.
							i--;
						}
					}
				}
				messages.addAll(result.getZXXXList());
				scrollToTop();
				pageIndex++;
				break;
			case 4099:
				if (messages.size() > 0) {
					long lastTime = messages.get(messages.size() - 1)
							.getSendTime();
					for (int i = 0; i < result.getZXXXList().size(); i++) {
						if (lastTime >= result.getZXXXList().get(i)
								.getSendTime()) {
							result.getZXXXList().remove(i);
							i--;
						}
					}
				}
				messages.addAll(result.getZXXXList());
				scrollToBottom();
				pageIndex++;
				break;
			case 4096:
				// State is applied before the list is filled, so status code 04, 05, unknown codes
				// or a null lists object mark the consultation ended before the messages appear.
				applyState(result);
				messages.clear();
				messages.addAll(result.getZXXXList());
				scrollToBottom();
				pageIndex++;
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Only a message already in the list (matched by equals) is updated; removing and re-adding it
	 * and then re-sorting puts it back in send-time order.
	 */
	public void updateProcessing(ZXXXList message, int processing) {
		if (messages.remove(message)) {
			message.setProcessing(processing);
			messages.add(message);
			sortAndRefresh();
		}
	}

	Handler uiHandler = new Handler();

	/**
	 * The consultation must be non-null by either path, because toString, getZXRXM and later
	 * getZXBH are called on it without a check.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		voicePlayer = new ScrollDirectionDetector();
		setContentView(R.layout.chat_view);
		de.greenrobot.event.EventBus.getDefault().register(this);
		if (savedInstanceState != null) {
			this.consultation = (WTJBXX) savedInstanceState
					.getSerializable("data");
			// A restored activity with no saved flag falls back to "", which shows the input bar.
			zxlb = savedInstanceState.getString("ZXLB", "");
			Log.e("DoctorVersionChatActivity saveinstance:",
					consultation.toString());
		} else {
			zxlb = getIntent().getStringExtra("ZXLB");
			this.consultation = (WTJBXX) getIntent().getSerializableExtra(
					"data");
			Log.e("DoctorVersionChatActivity intent:", consultation.toString());
		}
		setTitleText(consultation.getZXRXM());
		setTitleBarVisibility(View.GONE);
		chatLayout = (LinearLayoutChat) findViewById(R.id.llayout_chat);
		inputLayout = (LinearLayout) findViewById(R.id.input_layout);
		leftButton = (TextView) findViewById(R.id.send_left);
		rightButton = (TextView) findViewById(R.id.send_right);
		endedLayout = (LinearLayout) findViewById(R.id.ended_layout);
		footerView = findViewById(R.id.list_footer_chat);
		countdownText = (TextView) findViewById(R.id.time_remaining);
		countdownIcon = (ImageView) findViewById(R.id.img_check_time_remaining);
		listView = (PullToRefreshListView) findViewById(R.id.chat_listview);
		listView.getLoadingLayoutProxy(true, false).setPullLabel("获取历史记录");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开获取");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在获取");
		listView.getLoadingLayoutProxy(false, true).setPullLabel("刷新记录");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开刷新");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在刷新");
		listView.setPullToRefreshOverScrollEnabled(false);
		inputBar = new VoiceRecordButton(this);
		panelView = new ChatInputPanel(this);
		if (TextUtils.isEmpty(zxlb)) {
			inputLayout.setVisibility(View.VISIBLE);
			endedLayout.setVisibility(View.GONE);
		} else {
			if ("Y".equals(zxlb)) {
				inputLayout.setVisibility(View.GONE);
				endedLayout.setVisibility(View.VISIBLE);
			} else {
				inputLayout.setVisibility(View.GONE);
				endedLayout.setVisibility(View.GONE);
			}
		}
		Collections.sort(messages, sendTimeComparator);
		adapter = new ChatAdapter(DoctorVersionFreeChatActivity.this, messages);
		adapter.setTextListener(new FreeChatMessageClickListener(this));
		listView.setAdapter(adapter);
		panelView.hideKeyboard();
		panelView.setPanelMode(View.GONE);

		// Doctor info must be available here, because loadList reads the doctor number from
		// DoctorApp when it builds the request.
		getDoctorApp().getDoctorInfo();
		messages.clear();
		showLoadingDialog();
		// The initial load always asks for page 1 with 10 rows and uses type 4096, which is the
		// only type that calls applyState.
		loadList(4096, 1, 10, listView);
		bindListeners();

	}

	/**
	 * Builds a request from the doctor number, the consultation number, page and rows; the load
	 * type and the pull-to-refresh view are passed to FreeChatPageLoadCallback along with the
	 * "ResultList" key.
	 */
	void loadList(final int loadType, int page, int rows,
			PullToRefreshBase<ListView> listView) {

		HttpClient.getWithParams(ApiUrls.apiUrl, DoctorApi.getConsultDetailByNo(
				DoctorApp.getInstance().getDoctorInfo().getYSBH(),consultation.getZXBH(), page, rows), new FreeChatPageLoadCallback(DoctorVersionFreeChatActivity.this, "ResultList", new FreeChatDocListType(DoctorVersionFreeChatActivity.this).getType(),
				listView, loadType));

	}

	/**
	 * 给患者发文字消息
	 * 
	 * @param msg
	 */
	private void submitMessage(final ZXXXList msg) {
		// 访问网络
		HttpClient.getWithParams(ApiUrls.apiUrl, DoctorApi.replyConsult(
				DoctorApp.getInstance().getDoctorInfo().getYSBH(),msg.getZXBH(), msg.getHFWT()),
				new FreeChatMessageSaveCallback(
						DoctorVersionFreeChatActivity.this, "ZXXXList",
						new FreeChatItemListType(DoctorVersionFreeChatActivity.this)
								.getType(), msg));

	}

	/**
	 * Initialized when the activity is constructed, before onCreate, so every sort in this class
	 * uses the same comparator.
	 */
	private Comparator<ZXXXList> sendTimeComparator = new ConsultSendTimeComparator(
			this);

	/**
	 * Registered in bindListeners and unregistered in onDestroy.
	 */
	FreeMessageReceiver messageReceiver = new FreeMessageReceiver(this);

	
	private void registerMessageReceiver() {
		IntentFilter filter = new IntentFilter();
		// High priority places this receiver early among receivers of an ordered broadcast for the
		// action below.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.lanrerex.kkzxysb.jpush.FREE_MESSAGE_RECEIVED_ACTION");
		registerReceiver(messageReceiver, filter);
	}

	/**
	 * Cancelling the timer stops the once-per-second countdown task from running after the
	 * activity is gone.
	 */
	protected void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
		unregisterReceiver(messageReceiver);
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	/**
	 * 发送文本消息
	 * 
	 * @param text
	 *            文本内容
	 * @param msg
	 *            待保存的消息实体
	 * @param appendAtLast
	 *            true-复用传入的消息实体，false-新建消息实体
	 */
	void sendText(String text, ZXXXList msg, boolean appendAtLast) {
		ZXXXList item = null;
		// A given message is reused only when appendAtLast is true, so a retry updates the
		// existing item instead of adding a second one.
		if (appendAtLast && msg != null) {
			item = msg;
		} else {
			item = new ZXXXList();
		}
		// Empty text only shows a toast; nothing is added to the list or sent.
		if (TextUtils.isEmpty(text)) {
			showToast("请输入内容");
		} else {
			item.setYHLB(FreeUserType.Doctor.getCode());
			item.setZXBH(consultation.getZXBH());
			item.setGLBH(getDoctorApp().getDoctorInfo().getYSBH());
			item.setHFWT(text);
			item.setHFLB(FreeMsgType.Text.getCode());
			// 50 falls in the 1–99 range that hasMessageInProgress counts as in progress.
			item.setProcessing(50);
			// Removing before adding keeps a reused item from appearing twice; this depends on
			// ZXXXList equality.
			messages.remove(item);
			messages.add(item);
			submitMessage(item);
			scrollToBottom();
		}

	}

	/**
	 * Shows the loading dialog and sends the confirmOrStopConsult request with the doctor number,
	 * zXBH and ySBH; FreeChatCloseCallback receives the "ResultList" value as a String.
	 */
	void queryHistory(String zXBH, String ySBH) {
		showLoadingDialog();
		HttpClient.getWithParams(ApiUrls.apiUrl, DoctorApi.confirmOrStopConsult(DoctorApp
				.getInstance().getDoctorInfo().getYSBH(), zXBH, ySBH),

		new FreeChatCloseCallback(DoctorVersionFreeChatActivity.this,
				"ResultList", String.class));
	}

	/**
	 * Runs at the end of onCreate, after the views and adapter exist, because it attaches
	 * listeners to all of them and registers the broadcast receiver.
	 */
	private void bindListeners() {
		registerMessageReceiver();
		leftButton.setOnClickListener(new FreeChatSendClickListener(this));

		rightButton.setOnClickListener(new HideViewClickListener(this));
		panelView.setPressToTalkListener(inputBar.touchListener);

		chatLayout.setOnKeyboardShowListener(new KeyboardVisibilityListener(
				this));
		panelView.setCallback(new EmptyActionListener(this));
		panelView.setSendListener(new ItemTagClickListener(this));
		panelView.setToggleListener(new KeyboardShowRefreshListener(
				DoctorVersionFreeChatActivity.this));
		inputBar.setRecordCallback(new FreeChatTextSender(this));
		// List order sets the order of the panel items: picture, camera, then common phrases.
		List<PanelModel> panels = new ArrayList<PanelModel>();
		panels.add(new PanelModel(R.drawable.panel_icon_picture, "图片"));
		panels.add(new PanelModel(R.drawable.panel_icon_camera, "拍照"));
		panels.add(new PanelModel(R.drawable.icon_user_xh, "常用语"));
		panelView.setPanelModels(panels);
		panelView.setPanelSource(new FreeChatActionListener(this));

		adapter.setActionListener(new FreeChatClickListener(this));
		adapter.setLinkListener(new FreeChatDetailsClickListener(this));

		// BOTH lets a pull at either end of the list reach FreeChatRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.setOnRefreshListener(new FreeChatRefreshListener(this));
		listView.setOnScrollListener(new FreeChatScrollListener(
				DoctorVersionFreeChatActivity.this));
		voicePlayer.setListener(new FreeChatScrollDirectionListener(this));

		adapter.setAvatarListener(new FreeChatItemClickListener(this));
		adapter.setVoiceListener(new FreeChatMessageListener(this));
		adapter.setImageListener(new FreeChatMessageActionListener(this));
		adapter.setReplyListener(new FreeChatCopyPopupListener(this));

	}

	/**
	 * The details screen is started with INTENT_IS_CHAT_TO_KEY set to true; when this chat was
	 * opened from there, finishing returns to it instead of stacking another details screen.
	 */
	public void openPatientDetails() {
		boolean isChatToKey = getIntent().getBooleanExtra(
				"INTENT_IS_CHAT_TO_KEY", false);
		if (isChatToKey) {
			finish();
		} else {
			JB_Message jbMessage = (JB_Message) PatientsDao
					.getInstance()
					.findFirst(
							Selector.from(JB_Message.class)
									.where("HYBH", "=", consultation.getHYBH())
									.and("YSBH", "=", consultation.getYSBH()));
			// With no locally stored patient record, a minimal one is built from the
			// consultation's photo, name, numbers and sex.
			if (jbMessage == null) {
				jbMessage = new JB_Message();
				jbMessage.setZPURL(consultation.getZPURL());
				jbMessage.setXM(consultation.getZXRXM());
				jbMessage.setHYBH(consultation.getHYBH());
				jbMessage.setYSBH(consultation.getYSBH());
				jbMessage.setXB(consultation.getZXRXB());
			}

			Intent intent = new Intent(this,
					DoctorVersionPatientsDetailsActivity.class);
			intent.putExtra("INTENT_JB_MESSAGE_KEY", jbMessage);
			intent.putExtra("INTENT_IS_CHAT_TO_KEY", true);
			intent.putExtra("INTENT_IS_FREE_CHAT_ZXBH_KEY",consultation.getZXBH());
			startActivity(intent);
		}
	}

	/**
	 * Used for status 01: always starts the countdown, then lays out by zxlb the same way onCreate
	 * does.
	 */
	private void updateLayoutForState(ZXXXLists result) {
		startCountdown(result.getTimer());
		if (TextUtils.isEmpty(zxlb)) {
			inputLayout.setVisibility(View.VISIBLE);
			endedLayout.setVisibility(View.GONE);
		} else {
			if ("Y".equals(zxlb)) {
				inputLayout.setVisibility(View.GONE);
				endedLayout.setVisibility(View.VISIBLE);
			} else {
				inputLayout.setVisibility(View.GONE);
				endedLayout.setVisibility(View.GONE);
			}

		}

	}

	/**
	 * Used for status 02: with an empty zxlb the input bar shows and no countdown starts;
	 * otherwise the countdown runs and both layouts are hidden.
	 */
	private void applyWaitingState(ZXXXLists result) {
		if (TextUtils.isEmpty(zxlb)) {
			inputLayout.setVisibility(View.VISIBLE);
			endedLayout.setVisibility(View.GONE);
		} else {
			startCountdown(result.getTimer());
			inputLayout.setVisibility(View.GONE);
			endedLayout.setVisibility(View.GONE);

		}

	}

	/**
	 * Used for status 03: shows the ended layout and hides input and countdown, but unlike
	 * endConsultation it does not change or save the consultation.
	 */
	void showClosedState(ZXXXLists result) {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		inputLayout.setVisibility(View.GONE);
		endedLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.GONE);
		countdownText.setVisibility(View.GONE);
		countdownIcon.setVisibility(View.GONE);
		panelView.hideKeyboard();

	}

	/**
	 * Sets ZXLB to "Y" and saves it; the EventBus post comes after the save, so a DbException
	 * skips the post, but the UI is still switched to the ended state.
	 */
	private void endConsultation(ZXXXLists result) {
		try {
			consultation.setZXLB("Y");
			ConsultDao.getInstance().saveOrUpdateWtjb(consultation);
			de.greenrobot.event.EventBus.getDefault().post(consultation);
		} catch (DbException e) {
			e.printStackTrace();
		}

		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		inputLayout.setVisibility(View.GONE);
		endedLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.GONE);
		countdownText.setVisibility(View.GONE);
		countdownIcon.setVisibility(View.GONE);
		panelView.hideKeyboard();

	}

	/**
	 * Used for status 05, with the same save, post and UI steps as endConsultation.
	 */
	void closeConsultation(ZXXXLists result) {
		try {
			consultation.setZXLB("Y");
			ConsultDao.getInstance().saveOrUpdateWtjb(consultation);
			de.greenrobot.event.EventBus.getDefault().post(consultation);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		inputLayout.setVisibility(View.GONE);
		endedLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.GONE);
		countdownText.setVisibility(View.GONE);
		countdownIcon.setVisibility(View.GONE);
		panelView.hideKeyboard();

	}

	/**
	 * Mapping: 01 active, 02 waiting, 03 closed view only, 05 closed and saved; 04, any other
	 * code, and a null lists object go to endConsultation, which does not read its argument.
	 */
	public void applyState(ZXXXLists result) {
		currentLists = result;
		if (currentLists == null) {
			endConsultation(result);
		} else if ("01".equals(result.getWTZTM())) {
			updateLayoutForState(result);
		} else if ("02".equals(result.getWTZTM())) {
			applyWaitingState(result);
		} else if ("03".equals(result.getWTZTM())) {
			showClosedState(result);
		} else if ("04".equals(result.getWTZTM())) {
			endConsultation(result);
		} else if ("05".equals(result.getWTZTM())) {
			closeConsultation(result);
		} else {
			endConsultation(result);
		}

	}

	/**
	 * A positive time shows the countdown and replaces any running Timer, because a cancelled
	 * java.util.Timer cannot schedule again; this keeps one task ticking. A value of zero or below
	 * hides both the text and the icon.
	 */
	private void startCountdown(long startTime) {
		remainingTime = startTime;
		if (remainingTime > 0) {
			// If the text or the icon is already visible, the toggle chosen through
			// onTimeRemainingClick is left alone.
			if (countdownText.getVisibility() == View.VISIBLE
					|| countdownIcon.getVisibility() == View.VISIBLE) {
			} else {
				countdownText.setVisibility(View.VISIBLE);
				countdownIcon.setVisibility(View.INVISIBLE);
			}
			if (countdownTimer == null) {
				countdownTimer = new Timer();
			} else {
				countdownTimer.cancel();
				countdownTimer = new Timer();
			}
			// The task runs once immediately and then every 1000 ms.
			countdownTimer.schedule(new FreeChatCountdownTask(this), 0, 1000);
		} else {
			countdownText.setVisibility(View.INVISIBLE);
			countdownIcon.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 把剩余秒数转成关闭问题的提示文字
	 */
	String formatRemainingTime(long seconds) {
		// Integer division truncates, so 59 gives 59 seconds, 3599 gives 59 minutes and 7199 gives
		// 1 hour.
		if (seconds < 60) {
			return seconds + "秒后关闭问题";
		} else if (seconds < 3600) {
			return (seconds / 60) + "分钟后关闭问题";
		} else {
			return (seconds / 3600) + "小时后关闭问题";
		}
	}

	/**
	 * Saves what onCreate's restore branch reads back: the consultation under "data" and the flag
	 * under "ZXLB".
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 保存窗口中的状态
		outState.putSerializable("data", consultation);
		outState.putString("ZXLB", zxlb);
	}

	/**
	 * Operation code 2 copies the chosen common phrase into the input box.
	 */
	public void onEventMainThread(EventPhrase event) {
		switch (event.getOperCode()) {
		case 2:
			panelView.setInputText(event.getPhrase().getCYYNR());
		default:
			break;
		}
	}

	/**
	 * Same reuse rule as sendText, but there is no empty-path check, and processing is set to 100;
	 * PhotoUploader receives the item so the upload can be tied to it.
	 */
	final void sendImage(String filePath, ZXXXList imageItem, boolean isSave) {
		ZXXXList item = null;
		if (isSave && imageItem != null) {
			item = imageItem;
		} else {
			item = new ZXXXList();
		}
		item.setHFLB(FreeMsgType.Image.getCode());
		item.setHFWT(filePath);
		item.setTPXZLJ(filePath);
		item.setFilePath(filePath);
		item.setYHLB(FreeUserType.Doctor.getCode());
		// 100 is outside the 1–99 range hasMessageInProgress treats as in progress.
		item.setProcessing(100);
		item.setZXBH(consultation.getZXBH());
		messages.remove(item);
		messages.add(item);
		PhotoUploader.uploadPhoto(this, filePath, item);
		scrollToBottom();

	}

	/**
	 * Re-sorts and redraws before moving the selection, so the move applies to the updated list.
	 */
	final void scrollToBottom() {
		sortAndRefresh();
		listView.getRefreshableView().setSelection(
				listView.getRefreshableView().getBottom());
	}

	private void scrollToTop() {
		sortAndRefresh();
		listView.getRefreshableView().setSelection(
				listView.getRefreshableView().getTop());

	}

	/**
	 * Needed after every change to messages, because the adapter reads that list directly.
	 */
	private void sortAndRefresh() {
		Collections.sort(messages, sendTimeComparator);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Tapping the countdown text swaps it for the icon, and tapping the icon brings the text back.
	 */
	public void onTimeRemainingClick(View v) {
		if (R.id.time_remaining == v.getId()) {
			countdownText.setVisibility(View.INVISIBLE);
			countdownIcon.setVisibility(View.VISIBLE);
		} else if (R.id.img_check_time_remaining == v.getId()) {
			countdownText.setVisibility(View.VISIBLE);
			countdownIcon.setVisibility(View.INVISIBLE);
		}
	}

	public void onClickHeadRight(View view) {
		super.onClickHeadRight(view);
		openPatientDetails();
	}

	void logDebug(String msg) {
		Log.d("chat", this.getClass().getSimpleName() + ":" + msg);
	}

	/**
	 * A value from 1 to 99 counts as in progress; 0 and 100 do not. A text just sent with 50 makes
	 * this return true until its processing value changes.
	 */
	public boolean hasMessageInProgress() {
		boolean isUpdating = false;
		for (ZXXXList msg : messages) {
			if (msg.getProcessing() > 0 && msg.getProcessing() < 100) {
				isUpdating = true;
				break;
			}
		}
		return isUpdating;
	}

	Runnable delayedTask = new FreeChatEnableRunnable(this);

	protected void onPause() {
		super.onPause();
	}

	/**
	 * Always builds a new message, because no item is passed in.
	 */
	void sendTextMessage(String text) {
		sendText(text, null, false);
	}

	private void sendImagePath(String imgPath) {

		sendImage(imgPath, null, false);
	}

	/**
	 * Request 1 comes from openImagePicker with paths under "data"; request 4 carries paths under
	 * "RESULT_PATH" and skips a null or empty list. Each path is sent as a separate image message.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		logDebug("onActivityResult resultCode=" + resultCode + " requestCode="
				+ requestCode);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				List<String> data = intent
						.getStringArrayListExtra("data");
				for (String url : data) {
					logDebug("onActivityResult:" + url);
					sendImagePath(url);
				}

			}

			break;
		case 4:
			if (resultCode == RESULT_OK) {
				ArrayList<String> data = intent
						.getStringArrayListExtra("RESULT_PATH");
				if (data != null && data.size() != 0) {
					for (String url : data) {
						logDebug("onActivityResult:" + url);
						sendImagePath(url);
					}
				}
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Ignored when no message is waiting for a photo or the local path is empty.
	 */
	@Override
	public void onBigPhotoLoadSucces(String url, String filePath) {
		if (pendingPhotoItem != null && !TextUtils.isEmpty(filePath)) {
			pendingPhotoItem.setTPXZLJ(filePath);
			sortAndRefresh();
		}
	}

	/**
	 * Request code 1 is handled by the first case in onActivityResult.
	 */
	final void openImagePicker() {
		startActivityForResult(new Intent(this, ImageSelectActivity.class), 1);
	}

}
