/*
 * Runs a doctor-side chat screen for one IMSession, taken from saved state or else from the
 * launching intent. onCreate must call initViews, loadHistory and bindListeners in that order,
 * because each step uses what the previous one built. Local history fills the shared `messages`
 * list behind a pull-to-refresh list. Outgoing text and image messages are added to that list,
 * shown at once and sent through ConnectionManager with a callback that holds the message.
 * showConsultState picks a bottom-bar layout from the consult's WTZTM code and may start a
 * one-second countdown Timer, which onDestroy cancels before resetting the session's unread count
 * and clearing the chat target.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.doctor.chat.ChatMessageAdapter;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.im.ChattingHelper;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.BigPhotoLoadCallback;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ImageTextConsultDetail;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.model.PanelModel;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.model.event.EventPhrase;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ScrollDirectionDetector;
import com.lanrerex.photopick.widgets.ActionPopupWindow;
import com.lanrerex.photopick.widgets.ChatInputPanel;
import com.lanrerex.photopick.widgets.LinearLayoutChat;
import com.lanrerex.photopick.widgets.VoiceRecordButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import de.greenrobot.event.EventBus;

/**
 * Implements BigPhotoLoadCallback so that onBigPhotoLoadSucces can swap a larger image URL into
 * `imageMessage` and save it.
 */
public class DoctorVersionDocChatActivity extends BaseActivity implements
		BigPhotoLoadCallback {
	LinearLayout timeRemainingLayout;

	ImageTextConsultDetail consultDetail;

	PullToRefreshListView lvMessages;

	ChatInputPanel inputPanel;

	VoiceRecordButton chatActionBar;

	LinearLayoutChat linearLayoutChat;

	TextView timerText;

	private ImageView timerIcon;

	View bottomView;

	/**
	 * 图片消息
	 */
	IMMessage imageMessage;

	/**
	 * Built in onCreate from the session's YSBH and DDBH, with a separate form for sessions whose
	 * DDBH is empty.
	 */
	WhereBuilder messageSelector;

	/**
	 * The adapter gets this same list object, so any change here followed by notifyDataSetChanged
	 * redraws the chat.
	 */
	List<IMMessage> messages = new ArrayList<IMMessage>();

	ChatMessageAdapter adapter;

	IMSession session;
	ActionPopupWindow chatListener;

	/**
	 * Page number passed to ImDao.findMessages; loadHistory reads the page at this index.
	 */
	int pageIndex = 1;
	public static int PAGE_SIZE = 10;

	Timer countdownTimer;

	/**
	 * Stays at Long.MAX_VALUE until startCountdown copies the consult's timer value into it.
	 */
	long remainingSeconds = Long.MAX_VALUE;

	boolean autoScroll = true;

	boolean loadEnabled = true;

	String copyText;

	/**
	 * Both the chat target given to ChattingHelper and the queue for the scroll-to-bottom task, so
	 * both run on this handler's thread.
	 */
	Handler handler3 = new ChatMessageHandler(this);

	/**
	 * Any running timer is cancelled first, so a new state never leaves an old countdown ticking.
	 * "01" and "02" reach methods that restart the countdown and show bottomView. "03" and "05"
	 * reach methods that hide input. "04", a null detail and any other code fall to showIdleState.
	 */
	public void showConsultState(ImageTextConsultDetail consultDetail) {
		if (null != countdownTimer) {
			countdownTimer.cancel();
		}
		this.consultDetail = consultDetail;
		if (null == consultDetail) {
			showIdleState(consultDetail);
		} else {
			if ("01".equals(consultDetail.getWTZTM())) {
				showWaitingState(consultDetail);
			} else if ("02".equals(consultDetail.getWTZTM())) {
				showReplyState(consultDetail);
			} else if ("03".equals(consultDetail.getWTZTM())) {
				showClosedState(consultDetail);
			} else if ("04".equals(consultDetail.getWTZTM())) {
				showIdleState(consultDetail);
			} else if ("05".equals(consultDetail.getWTZTM())) {
				showEndedState(consultDetail);
			} else {
				showIdleState(consultDetail);
			}
		}
	}

	private void showWaitingState(ImageTextConsultDetail consultDetail) {
		startCountdown(consultDetail.getTimer());
		timeRemainingLayout.setVisibility(View.GONE);
		bottomView.setVisibility(View.VISIBLE);
	}

	private void showReplyState(ImageTextConsultDetail consultDetail) {
		startCountdown(consultDetail.getTimer());
		timeRemainingLayout.setVisibility(View.GONE);
		bottomView.setVisibility(View.VISIBLE);
	}

	/**
	 * showClosedState, showIdleState and showEndedState have the same body: they hide the input
	 * area and both timer views and close the keyboard.
	 */
	private void showClosedState(ImageTextConsultDetail consultDetail) {
		if (null != countdownTimer) {
			countdownTimer.cancel();
		}
		timeRemainingLayout.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.GONE);
		timerText.setVisibility(View.GONE);
		timerIcon.setVisibility(View.GONE);
		inputPanel.hideKeyboard();
	}

	private void showIdleState(ImageTextConsultDetail consultDetail) {
		if (null != countdownTimer) {
			countdownTimer.cancel();
		}
		timeRemainingLayout.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.GONE);
		timerText.setVisibility(View.GONE);
		timerIcon.setVisibility(View.GONE);
		inputPanel.hideKeyboard();
	}

	private void showEndedState(ImageTextConsultDetail consultDetail) {
		if (null != countdownTimer) {
			countdownTimer.cancel();
		}
		timeRemainingLayout.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.GONE);
		timerText.setVisibility(View.GONE);
		timerIcon.setVisibility(View.GONE);
		inputPanel.hideKeyboard();
	}

	/**
	 * A timer of 0 or less hides both timer views and schedules nothing. A positive value makes
	 * the text visible only when neither view is showing yet, so a choice already made with
	 * onTimeRemainingClick is kept.
	 */
	private void startCountdown(long timer) {
		this.remainingSeconds = timer;
		if (remainingSeconds > 0) {
			if (timerText.getVisibility() != View.VISIBLE
					&& timerIcon.getVisibility() != View.VISIBLE) {
				timerText.setVisibility(View.VISIBLE);
				timerIcon.setVisibility(View.INVISIBLE);
			}
			// A cancelled java.util.Timer cannot take new tasks, so a fresh Timer replaces any
			// earlier one before scheduling.
			if (null == countdownTimer) {
				countdownTimer = new Timer();
			} else {
				countdownTimer.cancel();
				countdownTimer = new Timer();
			}
			// Delay 0 and period 1000 ms: the task runs at once and then every second on the
			// Timer's own thread.
			countdownTimer.schedule(new ChatCountdownTimerTask(this), 0, 1000);
		} else {
			timerText.setVisibility(View.INVISIBLE);
			timerIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Integer division rounds down. For example, 45 gives "45秒后关闭问题", 3599 gives 59 minutes and
	 * 7200 gives 2 hours.
	 */
	String formatCountdown(long remainingSeconds) {
		if (remainingSeconds < 60) {
			return remainingSeconds + "秒后关闭问题";
		} else if (remainingSeconds < 3600) {
			long minute = remainingSeconds / 60;
			return minute + "分钟后关闭问题";
		} else {
			long hour = remainingSeconds / 3600;
			return hour + "小时后关闭问题";
		}
	}

	/**
	 * 加载消息
	 */
	private void loadHistory() {

		// Each call makes a new adapter over the shared list, and bindListeners attaches its click
		// listeners to it, so it must run after this method.
		adapter = new ChatMessageAdapter(DoctorVersionDocChatActivity.this,
				messages);
		adapter.setOnProgressListener(new ChatSessionListener(this));
		lvMessages.setAdapter(adapter);

		inputPanel.hideKeyboard();
		inputPanel.setPanelMode(View.GONE);
		YSJBXX ysjbxx = getDoctorApp().getDoctorInfo();
		// The list is cleared before the query, so a database failure or a null session leaves an
		// empty chat rather than stale rows.
		messages.clear();
		try {
			if (null != session) {
				// The session is stamped with the current doctor's YSBH before it is used as the
				// query key.
				session.setYSBH(ysjbxx.getYSBH());
				List<IMMessage> histories = ImDao
						.getInstance()
						.findMessages(session, pageIndex, 10);
				if (null != histories) {
					messages.addAll(histories);
					adapter.notifyDataSetChanged();
					// Posted with zero delay so the scroll runs after the adapter refresh is
					// handled, once the new rows exist.
					handler3.postDelayed(new ChatScrollToBottomTask(this), 0);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送文本消息
	 * 
	 * @param message
	 */
	void sendTextMessage(String msg, IMMessage message, boolean resend) {
		// The caller's message is reused only for a resend that supplies one; every other call
		// starts from a new IMMessage.
		if (!resend || (resend && null == message)) {
			message = new IMMessage();
		}
		// Empty or null text shows a toast and nothing is added or sent.
		if (TextUtils.isEmpty(msg)) {
			showToast("请输入内容");
		} else {
			message.setDirection(MsgDirection.Send);
			YSJBXX ysjbxx = getDoctorApp().getDoctorInfo();
			message.setYSBH(ysjbxx.getYSBH());
			message.setDDBH(session.getDDBH());
			message.setBody(msg);
			message.setMsgType(MsgType.Text);
			message.setMsgTime(System.currentTimeMillis());
			message.setNickName(ysjbxx.getXM());
			message.setHeadImage(ysjbxx.getYSZP());
			message.setToUserHeadImage(session.getHeadImage());
			message.setToUserNickName(session.getName());
			message.setProcessing(50);

			// Whether the row shows a timestamp is decided by DateUtil from this context.
			message.setShouldShowTime(DateUtil.checkShowInterval(this));

			// Removing before adding moves a resent message to the end instead of listing it
			// twice; for a new message the removal finds nothing.
			messages.remove(message);
			messages.add(message);
			adapter.notifyDataSetChanged();
			// The list entry is shown before the network send, and ChatSendCallback receives that
			// same message object.
			ConnectionManager.getInstance().sendMessage2(session.getDDBH(),
					session.getSessionId(), MsgType.Text, msg,
					new ChatSendCallback(this, message));
			lvMessages.getRefreshableView().setSelection(
					lvMessages.getRefreshableView().getBottom());
		}
	}

	/**
	 * 发送文本消息
	 * 
	 * @param msg
	 */
	void sendText(String msg) {
		// A first send, so a fresh message is built.
		sendTextMessage(msg, null, false);
	}

	/**
	 * 发送图片消息
	 * 
	 * @param path
	 */
	private void sendImage(String path) {
		// A first send with no message to reuse.
		sendImageMessage(path, null, false);
	}

	/**
	 * Unlike text, the path is not checked for emptiness. Body and big-image URL both start as the
	 * local path, and the session id is stored on the message and reused in the send call.
	 */
	final void sendImageMessage(String path, IMMessage message, boolean resend) {

		if (!resend || (resend && null == message)) {
			message = new IMMessage();
		}
		message.setMsgType(MsgType.Image);
		message.setBody(path);
		message.setBigImageUrl(path);
		message.setMsgTime(System.currentTimeMillis());
		message.setDirection(MsgDirection.Send);
		YSJBXX ysjbxx = getDoctorApp().getDoctorInfo();
		message.setYSBH(ysjbxx.getYSBH());
		message.setDDBH(session.getDDBH());
		message.setNickName(ysjbxx.getXM());
		message.setHeadImage(ysjbxx.getYSZP());
		message.setToUserHeadImage(session.getHeadImage());
		message.setToUserNickName(session.getName());
		message.setInfoType(InfoType.Im);
		message.setProcessing(0);
		message.setSessionId(session.getSessionId());

		// Uses the application context here, where the text path passes the activity.
		message.setShouldShowTime(DateUtil
				.checkShowInterval(getApplicationContext()));

		messages.remove(message);
		messages.add(message);
		adapter.notifyDataSetChanged();
		ConnectionManager.getInstance().sendMessage2(session.getDDBH(),
				message.getSessionId(), MsgType.Image, message.getBody(),
				new ChatSendProgressCallback(this, message));
		lvMessages.getRefreshableView().setSelection(
				lvMessages.getRefreshableView().getBottom());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before bindListeners, which attaches a listener to it.
		scrollDetector = new ScrollDirectionDetector();
		// Lets onEventMainThread receive EventPhrase events; onDestroy unregisters.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_chat);
		// Saved state wins over the intent. Both branches log session.toString, so a missing
		// session fails here.
		if (null != savedInstanceState) {
			session = (IMSession) savedInstanceState.getSerializable("data");
			Log.e("DoctorVersionChatActivity saveinstance:", session.toString());
		} else {
			session = (IMSession) getIntent().getSerializableExtra("data");
			Log.e("DoctorVersionChatActivity intent:", session.toString());
		}

		// Order matters. loadHistory needs the views from initViews. bindListeners attaches
		// listeners to the adapter that loadHistory creates, and to scrollDetector created above.
		initViews();
		loadHistory();
		bindListeners();

		// Routes incoming messages for this session id and DDBH to handler3 until onDestroy resets
		// the target to null and empty strings.
		ChattingHelper.getInstance().setChatTarget(handler3,
				session.getSessionId(), session.getDDBH());
		// Sessions without a DDBH match stored rows whose DDBH is an empty string or null.
		if (TextUtils.isEmpty(session.getDDBH())) {
			messageSelector = WhereBuilder.b("YSBH", "=", session.getYSBH())
					.and("DDBH", "=", "").or("DDBH", "=", null);
		} else {
			messageSelector = WhereBuilder.b("YSBH", "=", session.getYSBH())
					.and("DDBH", "=", session.getDDBH());
		}
		// Started last, after the views, the adapter and the selector exist.
		new DocChatLoadTask(this).execute();

	}

	/**
	 * 注册输入面板、消息列表等控件的监听
	 */
	private void bindListeners() {
		// The input panel's press-to-talk gesture is routed to the voice button's own touch
		// listener.
		inputPanel.setPressToTalkListener(chatActionBar.touchListener);
		linearLayoutChat.setOnKeyboardShowListener(new DocChatKeyboardListener(this));
		inputPanel.setSendListener(new DocChatItemClickListener(this));
		inputPanel.setToggleListener(new DocChatScrollToggleListener(this));
		inputPanel.setCallback(new DocChatEmptyListener(this));
		chatActionBar.setRecordCallback(new DocChatMediaSender(this));
		// The order of the list sets where each entry sits in the panel: images, camera, then
		// common phrases.
		List<PanelModel> panels = new ArrayList<PanelModel>();
		panels.add(new PanelModel(R.drawable.selector_icon_a, "图片"));
		panels.add(new PanelModel(R.drawable.selector_camera, "拍照"));
		panels.add(new PanelModel(R.drawable.selector_commonwords, "常用语"));
		inputPanel.setPanelModels(panels);
		inputPanel.setPanelSource(new DocChatActionListener(this));
		adapter.setOnAvatarClickListener(new DocChatClickListener(this));
		adapter.setOnReplyClickListener(new ChatPersonalDetailsClickListener(
				this));
		// Only pulling down from the top triggers a refresh, which is how older history is
		// requested.
		lvMessages.setMode(Mode.PULL_FROM_START);// 设置成下拉刷新
		lvMessages.setScrollingWhileRefreshingEnabled(true);
		lvMessages
				.setOnRefreshListener(new ChatPullRefreshListener(this));
		lvMessages.setOnScrollListener(new ChatScrollListener(this));

		scrollDetector.setListener(new ChatScrollDirectionListener(this));
		adapter.setOnIMClickListener(new ChatImageClickListener(this));
		adapter.setOnDownloadListener(new ChatMessageActionListener(this));
		adapter.setOnRetryListener(new ChatMessageResendListener(this));
		adapter.setOnContentClickListener(new ChatCopyListener(this));
	}

	final void loadConsultResult() {
		// Queried only when a consult detail exists and its SFHF is "0".
		if (null != consultDetail && "0".equals(consultDetail.getSFHF())) {// 未回复
			Integer ddbh = 0;
			// DDBH must parse as an integer; "123" becomes 123, while null or non-numeric text
			// returns without a request.
			try {
				ddbh = Integer.valueOf(session.getDDBH());
			} catch (Exception e) {
				return;
			}
			HttpClient.getWithParams(
					ApiUrls.apiUrl,
					DoctorApi.getRepliedConsults(session.getYSBH(), ddbh),
					new DocChatReplyCallback(this,
							"ResultList", String.class));
		}
	}

	/**
	 * Wraps this activity in a ChatScrollEnableTask held as a plain Runnable.
	 */
	Runnable refreshTask = new ChatScrollEnableTask(this);

	void logDebug(String msg) {
		Log.d("chat", getClass().getSimpleName() + ":" + msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		logDebug("onActivityResult resultCode=" + resultCode + " requestCode="
				+ requestCode);
		ArrayList<String> paths;
		// Request 1 is the picker started by openImagePicker. Each returned path is sent as its own
		// image message.
		switch (requestCode) {
		// Request 1 is the picker that openImagePicker starts, with results under "data".
		case 1:
			if (resultCode == RESULT_OK) {
				paths = data.getStringArrayListExtra("data");
				for (String path : paths) {
					logDebug("onActivityResult:" + path);
					sendImage(path);
					// send image message
				}
			}
			break;
		// Request 4 reads "RESULT_PATH" and stops early on a null or empty list; other request
		// codes are ignored.
		case 4:
			if (resultCode == RESULT_OK) {
				paths = data
						.getStringArrayListExtra("RESULT_PATH");
				if (null == paths || 0 == paths.size()) {
					break;
				}
				for (String path : paths) {
					logDebug("onActivityResult:" + path);
					sendImage(path);
					// send image message
				}
			}
			break;
		}
	}

	@Override
	public void onBigPhotoLoadSucces(String url, String bigPhotoUrl) {
		// Acts only while an image message is tracked and the new URL is not empty.
		if (null != imageMessage && !TextUtils.isEmpty(bigPhotoUrl)) {
			imageMessage.setBody(bigPhotoUrl);
			imageMessage.setDDBH(session.getDDBH());
			adapter.notifyDataSetChanged();
			try {
				// The screen has already been updated, so a failed save is only logged.
				ImDao.getInstance().saveImMessage(imageMessage);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Needs `session`, so it runs after onCreate has restored it.
	 */
	private void initViews() {
		setTitleText(session.getName());
		setTitleBarVisibility(View.GONE);
		setButtonIcon(R.drawable.inquiry_information);
		linearLayoutChat = (LinearLayoutChat) findViewById(R.id.root);
		timeRemainingLayout = (LinearLayout) findViewById(R.id.time_remaining);
		bottomView = findViewById(R.id.bottom_view);
		timerText = (TextView) findViewById(R.id.timer_text);
		timerIcon = (ImageView) findViewById(R.id.timer_icon);
		lvMessages = (PullToRefreshListView) findViewById(R.id.lvMessages);
		// Top labels are for pulling down to get history; the bottom labels are set as well even
		// though bindListeners only enables pulling from the start.
		lvMessages.getLoadingLayoutProxy(true, false).setPullLabel("获取历史记录");
		lvMessages.getLoadingLayoutProxy(true, false).setReleaseLabel("松开获取");
		lvMessages.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在获取");
		lvMessages.getLoadingLayoutProxy(false, true).setPullLabel("刷新记录");
		lvMessages.getLoadingLayoutProxy(false, true).setReleaseLabel("松开刷新");
		lvMessages.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在刷新");
		lvMessages.setPullToRefreshOverScrollEnabled(false);
		// These two widgets are built in code instead of found in the layout.
		chatActionBar = new VoiceRecordButton(this);
		inputPanel = new ChatInputPanel(this);
	}

	/**
	 * 打开图片选择界面
	 */
	final void openImagePicker() {
		// Request code 1 ties the result to the first case of onActivityResult.
		Intent intent = new Intent(this, ImageSelectActivity.class);
		startActivityForResult(intent, 1);
	}

	@Override
	public void onClickHeadRight(View v) {
		super.onClickHeadRight(v);
		openPatientDetails();
	}

	/**
	 * 从患者详情进入时直接返回，否则打开患者详情
	 */
	public void openPatientDetails() {
		// When this chat was opened with the flag set, finishing is enough to leave; otherwise a
		// details screen is opened.
		if (getIntent().getBooleanExtra(
				"INTENT_IS_CHAT_TO_KEY", false)) {
			finish();
		} else {
			// Looks up the patient by HYBH equal to the session id and by the doctor's YSBH.
			JB_Message patient = (JB_Message) PatientsDao
					.getInstance()
					.findFirst(
							Selector.from(JB_Message.class)
									.where("HYBH", "=", session.getSessionId())
									.and("YSBH", "=", session.getYSBH()));
			// With no stored record, a minimal one is filled from the session's image, name and
			// ids.
			if (null == patient) {
				patient = new JB_Message();
				patient.setZPURL(session.getHeadImage());
				patient.setXM(session.getName());
				patient.setHYBH(session.getSessionId());
				patient.setYSBH(session.getYSBH());
			}
			Intent intent = new Intent(this,
					DoctorVersionPatientsDetailsActivity.class);
			intent.putExtra("INTENT_JB_MESSAGE_KEY", patient);
			// The flag is set to true on the details intent, the same key this method checks.
			intent.putExtra("INTENT_IS_CHAT_TO_KEY", true);
			intent.putExtra("INTENT_IS_CHAT_DDBH_KEY",
					session.getDDBH());
			startActivity(intent);
		}
	}

	ScrollDirectionDetector scrollDetector;

	/**
	 * Unregisters and stops the countdown before teardown. The stored session then has its unread
	 * count reset, is updated and is broadcast. The chat target is cleared last.
	 */
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		if (null != countdownTimer) {
			countdownTimer.cancel();
		}
		// Superclass teardown runs before the database update and the broadcast.
		super.onDestroy();
		IMSession qs;
		try {
			qs = ImDao.getInstance().findSessionByKey(session);
			if (qs != null) {
				qs.setUnreadCount(0);
				ImDao.getInstance().updateSession(qs);
				Intent intent = new Intent(
						"com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_READ_MESSAGE");
				intent.putExtra("data", qs);
				// Limiting the broadcast to this package keeps receivers in other apps from
				// getting it.
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		ChattingHelper.getInstance().setChatTarget(null, "", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears this chat's notification each time the screen resumes.
		getDoctorApp().getDataManager().clearIfRead(this, session.getDDBH());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Clicking one timer view hides it and shows the other, switching between text and icon.
	 */
	public void onTimeRemainingClick(View view) {
		if (R.id.timer_text == view.getId()) {
			timerText.setVisibility(View.INVISIBLE);
			timerIcon.setVisibility(View.VISIBLE);
		} else if (R.id.timer_icon == view.getId()) {
			timerText.setVisibility(View.VISIBLE);
			timerIcon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under "data", the key onCreate reads back.
		outState.putSerializable("data", session);
		outState.putSerializable("IMAGE_TEXT_CONSULT_DETAIL",
				consultDetail);
	}

	/**
	 * EventBus calls this on the main thread. Operation code 2 puts the phrase's CYYNR text into
	 * the input box, and other codes are ignored.
	 */
	public void onEventMainThread(EventPhrase eventPhrase) {
		switch (eventPhrase.getOperCode()) {
		case 2:
			inputPanel.setInputText(eventPhrase.getPhrase().getCYYNR());
			break;
		}
	}
}
