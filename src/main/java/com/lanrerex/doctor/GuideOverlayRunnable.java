/*
 * Shows a tutorial overlay over the phrase list when at least one data row is laid out. It
 * inflates the overlay into the window's decor view and lines its icon and highlight up with the
 * first visible data row, using that row's screen position and size. It then starts a pointer
 * animation and leaves dismissal to a GuideOverlayClickListener.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class GuideOverlayRunnable implements Runnable {
    final DoctorVersionTextImagePhraseActivity activity;
	GuideOverlayRunnable(DoctorVersionTextImagePhraseActivity phraseActivity)
	{
	  this.activity = phraseActivity;
	}
	
		public void run()
	    {
	      // Counts laid-out children minus header and footer views. For example, 5 children with 1
	      // header and 1 footer give 3 data rows, while 0 means no overlay is shown.
	      int i = activity.listView.getChildCount() - activity.listView.getHeaderViewsCount() - activity.listView.getFooterViewsCount();
	      if (i > 0)
	      {
	        View guideOverlay = activity.getLayoutInflater().inflate(R.layout.view_guide_overlay_phrase, null);
	        FrameLayout decorView = (FrameLayout)activity.getWindow().getDecorView();
	        decorView.addView(guideOverlay);
	        // Picks the first child after the headers. With 1 header and first visible position 0
	        // this is child 1; once the headers scroll off, max clamps the index to child 0.
	        View childAt = activity.listView.getChildAt(Math.max(0, activity.listView.getHeaderViewsCount() - activity.listView.getFirstVisiblePosition()));
	        int[] location = new int[2];
	        childAt.getLocationOnScreen(location);
	        
	        View targetView = guideOverlay.findViewById(R.id.icon_phrase_management);
	        // The icon takes the row's width, and its top margin is set to the row's on-screen y
	        // from getLocationOnScreen.
	        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
	        ((FrameLayout.LayoutParams)layoutParams).width = childAt.getWidth();
	        ((FrameLayout.LayoutParams)layoutParams).topMargin = location[1];
	        targetView.setLayoutParams(layoutParams);
	        
	        targetView = guideOverlay.findViewById(R.id.highlight_shape);

	        layoutParams = targetView.getLayoutParams();
	        ((RelativeLayout.LayoutParams)layoutParams).width = childAt.getWidth();
	        ((RelativeLayout.LayoutParams)layoutParams).height = childAt.getHeight();
	        targetView.setLayoutParams(layoutParams);
	        
	        ImageView pointerView = (ImageView)guideOverlay.findViewById(R.id.icon_pointer);
	        Animation pointerAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.pointer_right_opacity);
	        pointerView.startAnimation(pointerAnimation);
	        guideOverlay.setOnClickListener(new GuideOverlayClickListener(this, pointerView, guideOverlay));
	      }
	    }
	}
