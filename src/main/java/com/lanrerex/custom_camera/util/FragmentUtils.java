/*
 * Adds a fragment with an empty tag and no container view to the activity; commit schedules the
 * transaction rather than running it immediately.
 */
package com.lanrerex.custom_camera.util;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;

import com.lanrerex.custom_camera.titlebar.BaseFragment;

public class FragmentUtils {
	public static void addFragment(FragmentActivity activity, BaseFragment fragment) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.add(fragment, "");
		ft.commit();
	}
}
