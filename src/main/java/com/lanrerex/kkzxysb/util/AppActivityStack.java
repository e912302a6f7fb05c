/*
 * Keeps one process-wide stack of Activity instances so that callers can close every screen above
 * a chosen one. push adds each Activity on top, creating the stack on first use. finishOthers
 * repeatedly takes the top through currentActivity, drops it with removeActivity and finishes it,
 * stopping once the top's simple class name equals the token.
 */
package com.lanrerex.kkzxysb.util;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * Activity管理器
 */
public class AppActivityStack {
	private static AppActivityStack instance;
	private Stack<Activity> activityStack; 


	private AppActivityStack() {}

	/**
	 * Lazily creates the single instance on first call; later calls return the same object.
	 */
	public static AppActivityStack getInstance() {
		if (instance == null) {
			instance = new AppActivityStack(); 
		}
		return instance;
	}

	public void push(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);

		Log.d("MyActivityManager ", "size = "  + activityStack.size());
	}
	
	/**
	 * 从栈顶开始关闭Activity,直到遇到类名为token的Activity
	 * @param token
	 */
	public void finishOthers(String token) {
		if (activityStack != null) {
			// The size check comes before currentActivity because lastElement throws on an empty
			// stack; with no matching token every Activity is removed and finished.
			while (activityStack.size() > 0) {
				Activity activity = currentActivity();
				if (activity == null) {
					break;
				}
				if (!activity.getClass().getSimpleName().equals(token)) {
					removeActivity(activity);
					activity.finish();
				} else {
					break;
				}
			}
		}
	}

	// 获取栈顶的Activity
	public Activity currentActivity() {         
		return activityStack.lastElement();
	}
	
  // Removes the specified object from this Stack
	public void removeActivity(Activity activity) {
		
		if (activityStack != null 
				&& activityStack.size() > 0 
				&& activity != null) {
			activityStack.remove(activity);
		}
	}
}
