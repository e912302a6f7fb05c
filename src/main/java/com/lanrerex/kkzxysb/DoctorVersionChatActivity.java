/*
 * Runs the chat screen between the current doctor and one patient session. onCreate takes the
 * IMSession from saved state or the "data" extra, builds the views, and loads the first history
 * page from IMSessionDao into the shared messages list behind ChatMessageAdapter. It then binds
 * listeners and registers the handler with IMListenerManager for the session id. Outgoing text and
 * images are added to the list at once, then sent through IMSender with a callback holding the
 * same message object. onDestroy clears the session's unread count and broadcasts the update, and
 * onSaveInstanceState keeps the session under the same "data" key.
 */
package com.lanrerex.kkzxysb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.kkzxysb.adapter.ChatMessageAdapter;
import com.lanrerex.kkzxysb.base.BaseActivity;
import com.lanrerex.kkzxysb.db.DatabaseManager;
import com.lanrerex.kkzxysb.im.IMListenerManager;
import com.lanrerex.kkzxysb.im.IMSender;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.utils.DateUtils;
import com.lanrerex.kkzxysb.utils.IMSessionDao;
import com.lanrerex.kkzxysb.utils.MessageReceiver;
import com.lanrerex.kkzxysb.model.BigPhotoLoadCallback;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.widgets.ChatBottomBar;
import com.lanrerex.kkzxysb.widgets.ChatFacePanel;
import com.lanrerex.kkzxysb.widgets.ChatVoicePanel;
import com.lanrerex.kkzxysb.widgets.LinearLayoutChat;

import java.util.ArrayList;
import java.util.List;

public class DoctorVersionChatActivity extends BaseActivity implements BigPhotoLoadCallback {

	// 分页大小
	public static int pageSize = 10;
	PullToRefreshListView refreshListView;

	ChatBottomBar bottomBar;
	ChatVoicePanel voicePanel;
	ChatFacePanel morePanel;
	ChatMessageAdapter chatAdapter;
	LinearLayoutChat chatLayout;

	// 当前加载到第几页
	int pageIndex = 1;

	boolean hasMore = true;

	IMSession session;
	List<IMMessage> messages = new ArrayList<IMMessage>();
	
	private String emptyText = "";

	private boolean loadingFlag = false;

	// 自动滑动
	boolean autoScroll = true;

	// 延时滚动到底部的线程
	Runnable scrollToBottomTask = new ScrollToBottomTask(this);
	/**
	 * Registered with IMListenerManager for this session in onCreate; loadHistory also posts the
	 * scroll-to-bottom task through it.
	 */
	Handler handler = new ChatHandler(this);
	MessageReceiver messageReceiver;
	String draftText;
	/**
	 * The message whose large image is being fetched; onBigPhotoLoadSucces does nothing while this
	 * is null.
	 */
	IMMessage bigPhotoMessage;

	/**
	 * @category 发送文字消息，当 reuse==false 或 oldMsg==null 时会生成新消息并发送
	 * @param msgText
	 *            文字内容
	 * @param oldMsg
	 *            旧消息
	 * @param reuse
	 *            true代表重发服务
	 */
	private void sendText(String msgText, IMMessage oldMsg, boolean reuse) {

		// A resend keeps the old object. Removing it before adding moves it to the end of the list
		// rather than listing it twice.
		final IMMessage message = (!reuse || oldMsg == null) ? new IMMessage() : oldMsg;

		// Empty or null text only shows a toast; the new message object is discarded and nothing
		// is sent.
		if (TextUtils.isEmpty(msgText)) {
			showToast("\u8bf7\u8f93\u5165\u5185\u5bb9");
		} else {

			message.setDirection(MsgDirection.Send);

			YSJBXX currentDoctor = getSessionManager().getCurrentDoctor();

			message.setYSBH(currentDoctor.getYSBH());
			message.setBody(msgText);
			message.setMsgType(MsgType.Text);
			message.setMsgTime(System.currentTimeMillis());
			message.setNickName(currentDoctor.getXM());
			message.setHeadImage(currentDoctor.getYSZP());
			message.setToUserHeadImage(session.getHeadImage());
			message.setToUserNickName(session.getName());
			// 初始化为进行中
			message.setProcessing(50);

			message.setShouldShowTime(DateUtils.shouldShowTime(this));

			messages.remove(message);
			messages.add(message);

			chatAdapter.notifyDataSetChanged();
			// SendTextCallback gets the same message instance that is already shown in the list.
			IMSender.getInstance().send(session.getSessionId(), MsgType.Text, msgText, new SendTextCallback(this, message));

			((ListView) refreshListView.getRefreshableView()).setSelection(((ListView) refreshListView.getRefreshableView()).getBottom());
		}
	}

	/**
	 * Unlike sendText there is no empty check. The path is used as both body and big-image URL,
	 * and the session id and InfoType are set on the message itself before sending.
	 */
	final void sendImage(String imagePath, IMMessage oldMsg, boolean reuse) {

		final IMMessage message = (!reuse || oldMsg == null) ? new IMMessage() : oldMsg;

		message.setMsgType(MsgType.Image);
		message.setBody(imagePath);
		message.setBigImageUrl(imagePath);
		message.setMsgTime(System.currentTimeMillis());
		message.setDirection(MsgDirection.Send);

		YSJBXX currentDoctor = getSessionManager().getCurrentDoctor();

		message.setYSBH(currentDoctor.getYSBH());
		message.setNickName(currentDoctor.getXM());
		message.setHeadImage(currentDoctor.getYSZP());
		message.setToUserHeadImage(session.getHeadImage());
		message.setToUserNickName(session.getName());
		message.setInfoType(InfoType.Im);
		message.setProcessing(0);
		message.setSessionId(session.getSessionId());
		message.setShouldShowTime(DateUtils.shouldShowTime(getApplicationContext()));

		messages.remove(message);
		messages.add(message);
		chatAdapter.notifyDataSetChanged();
		
		// The session id and body are read back from the message, so a reused message is sent with
		// its refreshed values.
		IMSender.getInstance().send(message.getSessionId(), MsgType.Image, message.getBody(), new SendImageCallback(this, message));

		((ListView) refreshListView.getRefreshableView()).setSelection(((ListView) refreshListView.getRefreshableView()).getBottom());
	}
	
	/**
	 * Request code 1 is handled in onActivityResult, which reads the chosen paths from the "data"
	 * extra.
	 */
	final void pickImages(){
		startActivityForResult(new Intent(this, ImageFileListActivity.class), 1);
	}

	final void sendTextFromInput(String msgText) {
		sendText(msgText, null, false);
	}

	private void sendImageFile(String filepath) {
		sendImage(filepath, null, false);
	}

	/**
	 * Depends on onCreate having created bottomBar, morePanel and chatAdapter (in initViews and
	 * loadHistory) and messageReceiver before it runs.
	 */
	private void bindListeners() {

		bottomBar.setFacePanel(morePanel.faceGrid);
		chatLayout.setOnKeyboardShowListener(new KeyboardShownListener(this));

		bottomBar.setOnBarListener(new SendClickListener(this));

		bottomBar.setOnBarListener(new VoiceClickListener(this));

		bottomBar.setOnBarListener(new FaceClickListener(this));

		morePanel.setOnFaceListener(new ImageClickListener(this));

		bottomBar.setOnBarListener(new MoreClickListener(this));

		chatAdapter.setOnItemListener(new PanelListener(this));

		chatAdapter.setOnItemListener(new ListItemListener(this));

		// Only pulling down from the top triggers RefreshListener, and the list can still scroll
		// while a refresh is running.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView.setScrollingWhileRefreshingEnabled(true);
		refreshListView.setOnRefreshListener(new RefreshListener(this));

		refreshListView.setOnScrollListener(new ScrollListener(this));

		messageReceiver.setListener(new MessageReceiverListener(this));

		chatAdapter.setOnItemListener(new ChatItemListenerA(this));
		chatAdapter.setOnItemListener(new ChatItemListenerB(this));
		chatAdapter.setOnItemListener(new ChatItemListenerC(this));
		chatAdapter.setOnItemListener(new ChatItemListenerD(this));
	}

	// 查看患者资料
	public void openPatientDetails() {
		// Looks up the first stored patient record whose HYBH matches the session id and whose
		// YSBH matches the session's doctor number; if none exists, one is built from the
		// session's fields.
		JB_Message jbMessage = (JB_Message) DatabaseManager.getInstance().findFirst(getApplicationContext(), Selector.from(
				JB_Message.class)
				.where("HYBH", "=", session.getSessionId()).and("YSBH", "=", session.getYSBH()));

		if (jbMessage == null) {
			jbMessage = new JB_Message();
			jbMessage.setZPURL(session.getHeadImage());
			jbMessage.setXM(session.getName());
			jbMessage.setHYBH(session.getSessionId());
			jbMessage.setYSBH(session.getYSBH());
		}
		// Prevents the two screens from stacking. If this chat was opened from the details screen,
		// finishing returns there; otherwise the details screen opens with the flag set, so its
		// own chat button finishes back to this screen.
		if (getIntent().getBooleanExtra("INTENT_IS_CHAT_TO_KEY", false)) {
			DoctorVersionChatActivity.this.finish();
		} else {
			Intent intent = new Intent(this, DoctorVersionPatientDetailsActivity.class);

			intent.putExtra("INTENT_JB_MESSAGE_KEY", jbMessage);
			intent.putExtra("INTENT_IS_CHAT_TO_KEY", true);

			startActivity(intent);
		}
	}
	
	/**
	 * Dereferences session immediately, so session must be set before this runs.
	 */
	private void initViews() {
		setHeadTitle(session.getName());
		setHeadLeftVisibility(View.GONE);
		setHeadRightIcon(R.drawable.ico_patient);
		chatLayout = (LinearLayoutChat) findViewById(R.id.linearlayout_chat);

		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_messages);
		// The (true, false) proxy sets the labels for the top, pull-from-start indicator; the
		// (false, true) proxy below sets them for the bottom one.
		refreshListView.getLoadingLayoutProxy(true, false).setPullLabel("\u83b7\u53d6\u5386\u53f2\u8bb0\u5f55");
		refreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u83b7\u53d6");
		refreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u6b63\u5728\u83b7\u53d6");

		refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("\u5237\u65b0\u8bb0\u5f55");
		refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u5237\u65b0");
		refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u6b63\u5728\u5237\u65b0");
		refreshListView.setPullToRefreshOverScrollEnabled(false);

		// The face panel and bottom bar are built in code here, not looked up in the layout.
		morePanel = new ChatFacePanel(this);

		bottomBar = new ChatBottomBar(this);

	}

	/**
	 * Creates the adapter over the shared messages list, so later changes to that list appear
	 * after notifyDataSetChanged. It clears the list, stamps the current doctor's YSBH onto the
	 * session, and loads page pageIndex (1 at start) with 10 messages per page.
	 */
	private void loadHistory() {

		chatAdapter = new ChatMessageAdapter(this, messages);
		chatAdapter.setOnItemListener(new InitialItemListener(this));
		refreshListView.setAdapter(chatAdapter);

		// The bottom bar is reset and then hidden.
		bottomBar.reset();

		bottomBar.setVisibility(View.GONE);

		YSJBXX ysjbxx = getSessionManager().getCurrentDoctor();
		messages.clear();

		try {

			if (session != null) {

				session.setYSBH(ysjbxx.getYSBH());

				List<IMMessage> messageList = IMSessionDao.loadMessages(session, pageIndex, 10);

				if (messageList != null) {
					messages.addAll(messageList);
					chatAdapter.notifyDataSetChanged();
					// A zero delay still queues the scroll behind the current work on the handler,
					// after the adapter has been notified.
					handler.postDelayed(new ScrollToBottomDelayed(this), 0);
				}

			}
		} catch (DbException e) {
			// When the database fails, the list stays cleared and the screen shows no history.
			e.printStackTrace();
		}
	}

	void logDebug(String msg) {
		Log.d("chat", getClass().getSimpleName() + ":" + msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		logDebug("onActivityResult resultCode=" + resultCode + " requestCode=" + requestCode);
		// Each returned path is sent as its own image message, in list order. Case 1 reads the
		// "data" extra, while case 4 reads "RESULT_PATH" and skips a null or empty list.
		switch (requestCode) {
		
		//选取多张图片
		case 1:
			if (resultCode == RESULT_OK) {
				List<String> files = data.getStringArrayListExtra("data");
				for (String filePath : files) {
					logDebug("onActivityResult:"+filePath);
					sendImageFile(filePath);
				}
			}
			break;

		case 4:
			if (resultCode == RESULT_OK) {
				ArrayList<String> files = data.getStringArrayListExtra("RESULT_PATH");
				if (files != null && files.size() != 0) {
					for (String filePath : files) {
						logDebug("onActivityResult:" + filePath);
						sendImageFile(filePath);
					}
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBigPhotoLoadSucces(String url, String localPath) {

		// Writes the cached local path into the message body, so the adapter shows the local file
		// and the change is saved through updateMessage.
		if (bigPhotoMessage == null || TextUtils.isEmpty(localPath)) {
			// 没有大图消息或本地路径为空时不处理
			return;
		}
		// 将缓存地址保存到对象中
		bigPhotoMessage.setBody(localPath);

		chatAdapter.notifyDataSetChanged();

		try {
			IMSessionDao.updateMessage(bigPhotoMessage);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClickHeadRight(View view) {
		super.onClickHeadRight(view);
		// The header's right icon opens the patient details, or returns to them when the chat was
		// opened from there.
		openPatientDetails();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must exist before bindListeners attaches its listener.
		messageReceiver = new MessageReceiver();

		setContentView(R.layout.fragment_chat_doctor);

		// Saved state takes priority, so a recreated activity keeps the session it was showing
		// instead of re-reading the intent.
		if (savedInstanceState != null) {
			session = (IMSession) savedInstanceState.getSerializable("data");
			Log.e("DoctorVersionChatActivity saveinstance:", session.toString());
		} else {
			session = (IMSession) getIntent().getSerializableExtra("data");
			Log.e("DoctorVersionChatActivity intent:", session.toString());
		}
		initViews();
		loadHistory();

		bindListeners();

		// Routes IM events for this session id to ChatHandler.
		IMListenerManager.getInstance().addListener(handler, session.getSessionId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {

			// Looks up the stored copy of the session, sets its unread count to 0, saves it, and
			// broadcasts it under "data" on the read-message action.
			IMSession iMSession = IMSessionDao.findSession(session);

			if (iMSession != null) {

				iMSession.setUnreadCount(0);

				IMSessionDao.updateSession(iMSession);

				Intent intent = new Intent("com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_READ_MESSAGE");

				intent.putExtra("data", iMSession);

				sendBroadcast(intent);

			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		IMListenerManager.getInstance().addListener(null, "");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Marks this session as active on the notifier each time the screen resumes, using the
		// inherited notifyType.
		getSessionManager().getNotifier().setActiveSession(notifyType,
				session.getSessionId());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same "data" key that onCreate reads back from savedInstanceState.
		outState.putSerializable("data", session);

	}

}
