package com.lanrerex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the phrase-management guide over the first visible list row.
 */
class GuideOverlayRunnable implements Runnable {
    final DoctorVersionTextImagePhraseActivity activity;
	GuideOverlayRunnable(DoctorVersionTextImagePhraseActivity paramDoctorVersionTextImagePhraseActivity)
	{
	  this.activity = paramDoctorVersionTextImagePhraseActivity;
	}
	
		public void run()
	    {
	      // Counts only item rows. Before the list is laid out this is 0 and no guide is shown.
	      int i = activity.listView.getChildCount() - activity.listView.getHeaderViewsCount() - activity.listView.getFooterViewsCount();
	      if (i > 0)
	      {
	        View guideOverlay = activity.getLayoutInflater().inflate(R.layout.view_guide_overlay_phrase, null);
	        // The decor view is a FrameLayout, so the overlay covers the whole window, including
	        // the title area.
	        FrameLayout localFrameLayout = (FrameLayout)activity.getWindow().getDecorView();
	        localFrameLayout.addView(guideOverlay);
	        View childAt = activity.listView.getChildAt(Math.max(0, activity.listView.getHeaderViewsCount() - activity.listView.getFirstVisiblePosition()));
	        int[] arrayOfInt = new int[2];
	        childAt.getLocationOnScreen(arrayOfInt);
	        
	        View localView = guideOverlay.findViewById(R.id.icon_phrase_management);
	        ViewGroup.LayoutParams localLayoutParams = localView.getLayoutParams();
	        ((FrameLayout.LayoutParams)localLayoutParams).width = childAt.getWidth();
	        ((FrameLayout.LayoutParams)localLayoutParams).topMargin = arrayOfInt[1];
	        localView.setLayoutParams(localLayoutParams);
	        
	        localView = guideOverlay.findViewById(R.id.highlight_shape);

	        localLayoutParams = localView.getLayoutParams();
	        ((RelativeLayout.LayoutParams)localLayoutParams).width = childAt.getWidth();
	        ((RelativeLayout.LayoutParams)localLayoutParams).height = childAt.getHeight();
	        localView.setLayoutParams(localLayoutParams);
	        
	        ImageView localImageView = (ImageView)guideOverlay.findViewById(R.id.icon_pointer);
	        Animation localAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.pointer_right_opacity);
	        localImageView.startAnimation(localAnimation);
	        // Tapping anywhere on the overlay dismisses it.
	        guideOverlay.setOnClickListener(new GuideOverlayClickListener(this, localImageView, guideOverlay));
	      }
	    }
	}
