package com.lanrerex.custom_camera.util;

import android.support.v4.app.aa;
import android.support.v4.app.i;

import com.lanrerex.custom_camera.titlebar.BaseFragment;

public class FragmentUtils {
	public static void addFragment(i activity, BaseFragment fragment) {
		aa ft = activity.e().a();
		ft.a(fragment, "");
		ft.a();
	}
}
