/*
 * Drives a chat input bar found under chat_input_panel in the activity's current layout, so the
 * activity must have set its content before this is constructed. The constructor looks up the
 * bar's views, creates a MediaPanelController for the extra panel bar with the bar hidden, and
 * gives each control its own listener class. Each listener keeps a reference back to this panel
 * and reads its package-private fields (panelManager, sendListener, toggleListener, callback) when
 * an event fires. The public setters can therefore be called at any time after construction.
 * Actions from the panel bar reach callback through PanelCallbackAdapter, and sent text reaches
 * sendListener through SendClickListener.
 */
package com.lanrerex.photopick.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.EditTextUtils;
import com.lanrerex.kkzxysb.model.PanelModel;

import java.util.List;

/**
 * 对话输入主面板 <br/>
 * 具体实现对文字输入，语音输入，图片输入 <br/>
 * 统一我的面板展现控制
 */
public class ChatInputPanel {

	// 发送按钮
	Button sendButton;
	// 语音按钮
	ImageView voiceButton;
	// 增加信息按钮
	ImageView addButton;
	// 表情按钮
	ImageView faceButton;
	// 内容编辑框
	EditText inputField;
	// 语音录制框
	TextView pressToTalkView;

	// 监听器
	OnSendListener sendListener;
	// 面板探出时的监听事件，如果发布事件到外部类，可以各个体的View进行响应。
	OnToggleListener toggleListener;
	/**
	 * Receives actions forwarded from the panel controller by PanelCallbackAdapter; it may be
	 * null.
	 */
	ActionCallback callback;

	// Context
	Activity activity;

	// 表情图集合
	int[] faceCodes = new int[107];

	// 面板控制器
	MediaPanelController panelManager;

	// 父面板视图
	View rootView;

	/**
	 * 设置发送消息的监听
	 * 
	 * @param sendListener
	 */
	public void setSendListener(OnSendListener sendListener) {
		this.sendListener = sendListener;
	}

	/**
	 * 面板探出时的监听事件，可以各个体的View进行响应。
	 * 
	 * @param toggleListener
	 */
	public void setToggleListener(OnToggleListener toggleListener) {
		this.toggleListener = toggleListener;
	}

	/**
	 * 初期构造
	 * 
	 * @param context
	 */
	public ChatInputPanel(Activity context) {
		// The views are looked up right away, so the activity's layout must already hold the input
		// panel.
		this.activity = context;
		initViews();
	}

	/**
	 * 显示软键盘
	 */
	final void showKeyboard() {
		logAction("showKeyboard");
		// If no view has focus, the keyboard request is skipped silently.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, 0);
		}
	}

	/**
	 * 绑定所有的View到Helper上进行操作。
	 */
	void initViews() {
		rootView = activity.findViewById(R.id.chat_input_panel);

		voiceButton = (ImageView) rootView.findViewById(R.id.img_voice);
		addButton = (ImageView) rootView.findViewById(R.id.img_add);
		sendButton = (Button) rootView.findViewById(R.id.btn_send);
		inputField = (EditText) rootView.findViewById(R.id.edit_message);
		pressToTalkView = (TextView) rootView.findViewById(R.id.txt_press_to_talk);
		faceButton = (ImageView) rootView.findViewById(R.id.img_face);

		panelManager = new MediaPanelController(activity);
		// The extra panel bar starts hidden until the add or face button opens it.
		panelManager.setBarVisibility(View.GONE);
		panelManager.setInputField(inputField);
		
		// Called last, because the listeners need every view that was looked up above.
		initEvents();
	}

	/**
	 * 设置面板显示模式
	 * 
	 * @param visibility
	 */
	public void setPanelMode(int visibility) {
		panelManager.setBarVisibility(visibility);
	}

	/**
	 * 设置按住说话的点击事件 <br/>
	 * 可以实现动画或者音乐效果 <br/>
	 * 设置为null可以默认禁用此效果
	 * 
	 * @param listener
	 */
	public void setPressToTalkListener(View.OnTouchListener listener) {
		// This replaces the NoopTouchListener that initEvents installs.
		pressToTalkView.setOnTouchListener(listener);
	}

	public void setCallback(ActionCallback callback){
		this.callback = callback;
	}
	
	/**
	 * 当面板数据消息源发生变化时
	 * 
	 * @param listener
	 */
	public void setPanelSource(ActionListener listener) {
		panelManager.setActionListener(listener);
	}

	void logAction(String info) {
		// It logs under the tag "chat" with the class name as a prefix, for example
		// "ChatInputPanel:hideKeyboard".
		Log.d("chat",new StringBuilder(String.valueOf(this.getClass().getSimpleName())).append(":").append(info).toString());
	}

	public void setPanelModels(List<PanelModel> items){
		panelManager.setItems(items);
	}
	
	/**
	 * 设置语音模式跟键盘模式的自动切换
	 * 
	 * @param toVoice
	 *            true切换到语音模式 false切换到键盘模式
	 */
	void setVoiceMode(boolean toVoice) {
		// Voice mode swaps the text field for the press-to-talk view and hides the keyboard.
		// Returning to keyboard mode restores the field but does not reopen the keyboard.
		if (toVoice) {
			voiceButton.setImageResource(R.drawable.skin_chat_bottom_voice_button);
			inputField.setVisibility(View.GONE);
			pressToTalkView.setVisibility(View.VISIBLE);
			hideKeyboard();
		} else {
			voiceButton.setImageResource(R.drawable.skin_chat_bottom_keyboard_button);
			inputField.setVisibility(View.VISIBLE);
			pressToTalkView.setVisibility(View.GONE);
		}
	}

	// ----------------------------初始化所有View的事件----------------------------------------

	/**
	 * 初始化所有View的事件
	 */
	void initEvents() {
		logAction("initEvent");
		// Each control gets its own listener object that holds this panel, so they share state
		// through this panel's fields.
		voiceButton.setOnClickListener(new VoiceClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));

		addButton.setOnClickListener(new AddClickListener(this));

		inputField.addTextChangedListener(new InputTextWatcher(this));

		pressToTalkView.setOnTouchListener(new NoopTouchListener(this));

		faceButton.setOnClickListener(new FaceClickListener(this));

		// 设置面板共用的输入框
		panelManager.setInputField(inputField);

		// 不管是哪一个点击事件，都需要反馈到Chat本身
		panelManager.setCallback(new PanelCallbackAdapter(this));
	}

	/**
	 * 设置输入框内的值
	 * 
	 * @param text
	 */
	public void setInputText(String text) {
		// Null or empty text is ignored, so this method cannot clear the field.
		if (inputField != null && !TextUtils.isEmpty(text)) {
			inputField.setText(text);
			EditTextUtils.placeCursor(inputField);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideKeyboard() {
		logAction("hideKeyboard");
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The field's window token is used, so the keyboard is hidden from the window that holds
		// the input bar.
		imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
	}

}
