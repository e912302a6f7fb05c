/*
 * Scroll view for a doctor profile page that handles vertical dragging itself instead of using
 * ScrollView's built-in scrolling. Each move turns the finger delta into a new scroll offset. That
 * offset is compared with the avatar and header heights to shrink the avatar, fade the info and
 * bottom sections, and tell a DoctorInfoCallback when to swap avatar, bottom bar and top
 * background. setDetailImage must be called before the first measure pass, because onMeasure reads
 * that image's height.
 */
package com.lanrerex.photopick.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.ScreenUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DoctorInfoScrollView extends ScrollView {
	
	private RelativeLayout headerLayout;
	
	private LinearLayout infoLayout;
	private LinearLayout bottomLayout;
	private int headerHeight;//头部高度
	private int detailImageHeight;//医生头像高度
	
	//上一次触摸的点
	private int lastTouchY;
	
	private RoundBorderImageView detailImage;
	
	private DoctorInfoCallback callback;
	
	private Context context;
	
	public DoctorInfoScrollView(Context context) {
		super(context, null);
		this.context = context;
	}

	public DoctorInfoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs,0);
		this.context = context;
	}

	public DoctorInfoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Recorded here rather than in onTouchEvent, so the first move is measured from the
			// touch-down point even when a child handles the down event.
			lastTouchY = (int) ev.getY();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		headerLayout = (RelativeLayout) findViewById(R.id.doctorinfo_header);
	 	infoLayout = (LinearLayout) findViewById(R.id.doctorinfo_about);
	 	bottomLayout = (LinearLayout) findViewById(R.id.doctorinfo_bottom);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Overwrites any value given through setDetailImageHeight on every measure pass, and needs
		// detailImage set, else it throws NullPointerException.
		detailImageHeight = detailImage.getMeasuredHeight();
		headerHeight = headerLayout.getMeasuredHeight();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Dragging down raises the finger's Y and lowers the offset: with getScrollY() 100 and
			// a 20px downward move since the last event, scrollY is 80.
			int scrollY = (int) (getScrollY() - (ev.getY() - lastTouchY));
			// Past half the avatar height plus dp2px(15), the avatar is hidden and the bottom bar
			// shown; between that and 0 the reverse happens and the avatar is scaled down.
			if(scrollY > detailImageHeight * 0.5f + ScreenUtils.dp2px(context, 15.0f)){
				if (callback != null) {
					callback.hideAvatar();
					callback.showBottomBar();
				}
			}else if(scrollY > 0){
				if(callback != null){
					callback.showAvatar();
					callback.hideBottomBar();
				}
				// shrink the doctor image as the content scrolls up
				detailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Scale works out to 1 - 1.2*scrollY/(height + dp2px(30)); with a 200px image,
				// dp2px(30) of 60 and scrollY 130, it is 1 - 156/260 = 0.4.
				detailImage.setScaleX((detailImageHeight-detailImageHeight*scrollY*1.2f/(detailImageHeight+ScreenUtils.dp2px(context, 30.0f)))/detailImageHeight);
				detailImage.setScaleY((detailImageHeight-detailImageHeight*scrollY*1.2f/(detailImageHeight+ScreenUtils.dp2px(context, 30.0f)))/detailImageHeight);
			}
			
			if(scrollY > detailImageHeight + ScreenUtils.dp2px(context, 120.0f)){
			 	infoLayout.setVisibility(View.INVISIBLE);
			 	bottomLayout.setVisibility(View.INVISIBLE);
		 	}else{
		 		infoLayout.setVisibility(View.VISIBLE);
		 		// Alpha falls linearly from 1 at offset 0 to 0 at the hide limit; with a limit of
		 		// 200 + 240 = 440 and scrollY 220, both sections are half transparent.
		 		infoLayout.setAlpha((float)(detailImageHeight + ScreenUtils.dp2px(context, 120.0f) - scrollY)/(float)(detailImageHeight + ScreenUtils.dp2px(context, 120.0f)));
		 		bottomLayout.setVisibility(View.VISIBLE);
		 		bottomLayout.setAlpha((float)(detailImageHeight + ScreenUtils.dp2px(context, 120.0f) - scrollY)/(float)(detailImageHeight + ScreenUtils.dp2px(context, 120.0f)));
		 	}
			
			if(scrollY>headerHeight-ScreenUtils.dp2px(context, 50.0f)){
				if(callback != null){
					callback.setTopBackground();
				}
			}else if(callback != null){
				callback.clearTopBackground();
			}
			
			// Negative offsets are clamped to 0, and lastTouchY is updated afterwards so the next
			// move is measured from this event.
			scrollTo(0, scrollY<0?0:scrollY);
			lastTouchY = (int) ev.getY();
			invalidate();
			break;
		}
		// Returning true without calling super consumes every event, so ScrollView's own dragging
		// and flinging never run.
		return true;
	}
	
	public void setDetailImage(RoundBorderImageView detailImage) {
		this.detailImage = detailImage;
	}
	
	public void setDetailImageHeight(int detailImageHeight){
		this.detailImageHeight = detailImageHeight;
	}
	
	public void setDoctorInfoCallBack(DoctorInfoCallback callback){
		this.callback = callback;
	}
	
}
