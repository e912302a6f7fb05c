/*
 * Shows a rating form with four star ratings, six toggleable impression tags and a free-text box,
 * and fills in the CommentModel passed in through the intent. onCreate must call initViews first,
 * because initData and bindListeners use the views it finds. Tags store their state only in each
 * TextView's selected flag, which tagClickListener flips. When the header's right button is
 * pressed, validateInput gates submission; the tag texts and ratings are then written into the
 * model, which goes to the static commentCallback. Touching the root layout hides the soft
 * keyboard.
 */
package com.lanrerex.kkzxysb;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.model.CommentModel;
import com.lanrerex.kkzxysb.widgets.StarRatingView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {

	/**
	 * Read from the "data" parcelable extra in initData and updated in place on submit. It stays
	 * null when the activity is finished for lacking extras.
	 */
	CommentModel commentModel;

	static List<OnCommentEndListener> endListeners = new ArrayList<OnCommentEndListener>();

	public static interface OnCommentEndListener {
		public void onAfterSubmit(CommentModel commentModel);
	}

	/**
	 * Static, so it is shared by every instance of this screen. When it is null, submitting still
	 * fills the model but nothing receives it.
	 */
	static CommentCallback commentCallback;
	StarRatingView ratingOverall;// 综合评价
	StarRatingView ratingRecommend;// 推荐指数
	StarRatingView ratingService;// 服务态度
	StarRatingView ratingDoctor;// 医生水平
	LinearLayout rootLayout;

	TextView impressionTag1;
	TextView impressionTag2;
	TextView impressionTag3;
	TextView impressionTag4;
	TextView impressionTag5;
	TextView impressionTag6;

	EditText contentEdit;
	
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	static CommentActivity instance;

	/**
	 * Needs initViews to have run, because it calls setupStars on the rating views found there. If
	 * there are no extras, it shows a toast and calls finish(), but onCreate still goes on to
	 * bindListeners.
	 */
	private void initData() {

		ratingOverall.setupStars(5, getResources().getInteger(R.integer.default_star_size), true);
		ratingRecommend.setupStars(5, getResources().getInteger(R.integer.default_star_size), true);
		ratingService.setupStars(5, getResources().getInteger(R.integer.default_star_size), true);
		ratingDoctor.setupStars(5, getResources().getInteger(R.integer.default_star_size), true);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			commentModel = (CommentModel) bundle.getParcelable("data");
		} else {
			showToast("\u6ca1\u6709putExtra\u4f20\u9012\u5bf9\u8c61");
			finish();
		}
	}

	// 切换印象标签的选中状态
	View.OnClickListener tagClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The selected flag is the only record of a tag choice; validateInput and
			// onClickHeadRight read it back.
			if (v instanceof TextView) {
				v.setSelected(!v.isSelected());
			}
		}
	};

	private void initViews() {
		setTitleText("\u8bc4\u4ef7");
		setButtonText("\u63d0\u4ea4");
		setButtonVisibility(View.VISIBLE);

		ratingOverall = (StarRatingView) findViewById(R.id.rating_overall);
		ratingRecommend = (StarRatingView) findViewById(R.id.rating_recommend);
		ratingService = (StarRatingView) findViewById(R.id.rating_service);
		ratingDoctor = (StarRatingView) findViewById(R.id.rating_doctor);

		impressionTag1 = (TextView) findViewById(R.id.pingjia_tag1);
		impressionTag2 = (TextView) findViewById(R.id.pingjia_tag2);
		impressionTag3 = (TextView) findViewById(R.id.pingjia_tag3);
		impressionTag4 = (TextView) findViewById(R.id.pingjia_tag4);
		impressionTag5 = (TextView) findViewById(R.id.pingjia_tag5);
		impressionTag6 = (TextView) findViewById(R.id.pingjia_tag6);

		contentEdit = (EditText) findViewById(R.id.pingjia_content);
		rootLayout = (LinearLayout) findViewById(R.id.linearlayout_chat);

	}

	/**
	 * Checks the four ratings in a fixed order and toasts only the first one missing. For example,
	 * with overall set and recommend at 0, only the recommend message is shown. Returns true only
	 * when all four ratings are non-zero and at least one tag is selected.
	 */
	private boolean validateInput() {

		if (ratingOverall.getNumOfStars() == 0) {
			showToast("\u7efc\u5408\u8bc4\u4ef7\u672a\u9009\u586b!");
		} else if (ratingRecommend.getNumOfStars() == 0) {
			showToast("\u63a8\u8350\u6307\u6570\u672a\u9009\u586b!");
		} else if (ratingService.getNumOfStars() == 0) {
			showToast("\u670d\u52a1\u6001\u5ea6\u672a\u9009\u586b!");
		} else if (ratingDoctor.getNumOfStars() == 0) {
			showToast("\u533b\u751f\u6c34\u5e73\u672a\u9009\u586b!");
		} else {

			// Counts selected tags; zero blocks submission even when every rating is filled in.
			int count = 0;

			if (impressionTag1.isSelected()) {
				count++;
			}
			if (impressionTag2.isSelected()) {
				count++;
			}
			if (impressionTag3.isSelected()) {
				count++;
			}
			if (impressionTag4.isSelected()) {
				count++;
			}
			if (impressionTag5.isSelected()) {
				count++;
			}
			if (impressionTag6.isSelected()) {
				count++;
			}

			if (count == 0) {
				showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u5370\u8c61!");
			} else {
				return true;
			}
		}
		return false;
	}

	public void hideKeyboard() {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the edit box's window token, so this works while contentEdit is attached to the
		// window.
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}

	@Override
	public void onClickHeadRight(View view) {
		super.onClickHeadRight(view);
		if (validateInput()) {

			// Joins the selected tag texts with '#' in tag order. For example, if tags 2 and 5
			// read "A" and "B", the builder holds "A#B#" and becomes "A#B" after the trailing
			// separator is trimmed.
			StringBuilder sb = new StringBuilder();
			if (impressionTag1.isSelected()) {
				sb.append(impressionTag1.getText().toString() + "#");
			}
			if (impressionTag2.isSelected()) {
				sb.append(impressionTag2.getText().toString() + "#");
			}
			if (impressionTag3.isSelected()) {
				sb.append(impressionTag3.getText().toString() + "#");
			}
			if (impressionTag4.isSelected()) {
				sb.append(impressionTag4.getText().toString() + "#");
			}
			if (impressionTag5.isSelected()) {
				sb.append(impressionTag5.getText().toString() + "#");
			}
			if (impressionTag6.isSelected()) {
				sb.append(impressionTag6.getText().toString() + "#");
			}

			// The guard only protects against an empty builder; after validateInput passes, at
			// least one tag has been appended.
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}

			commentModel.setBQPL(sb.toString());
			// Multiplies stars by 20 to store a 0–100 value as a string; with the five stars set
			// up in initData, 3 stars gives "60".
			commentModel.setFWTD((ratingService.getNumOfStars() * 20) + "");
			// The text content is not validated and may be empty.
			commentModel.setPJNR(contentEdit.getText().toString());
			commentModel.setTJZS((ratingRecommend.getNumOfStars() * 20) + "");
			commentModel.setYSSP((ratingDoctor.getNumOfStars() * 20) + "");
			commentModel.setZHPJ((ratingOverall.getNumOfStars() * 20) + "");

			if(commentCallback != null){
				// Passes the activity itself, so the callback has access to the screen as well as
				// the model.
				commentCallback.onCommentSubmit(this, commentModel);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commnet_frame);
		instance = this;

		// Views must be looked up before initData configures them and before bindListeners
		// attaches handlers.
		initViews();
		initData();
		bindListeners();
	}

	private void bindListeners() {

		// 绑定标签的点击事件!
		impressionTag1.setOnClickListener(tagClickListener);
		impressionTag2.setOnClickListener(tagClickListener);
		impressionTag3.setOnClickListener(tagClickListener);
		impressionTag4.setOnClickListener(tagClickListener);
		impressionTag5.setOnClickListener(tagClickListener);
		impressionTag6.setOnClickListener(tagClickListener);

		// 隐藏键盘的点击事件
		rootLayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// 取消键盘的显示
				hideKeyboard();
				// Returning true consumes the touch, so touches on the root layout only hide the
				// keyboard.
				return true;
			}
		});

	}

}
