/*
 * Activity base that needs two presses of the back key within two seconds to leave. The first
 * press shows a hint and consumes the key. A second press in the window reports the process ending
 * to Umeng and lets the default back handling run.
 */
package com.lanrerex.photopick.base;

import android.view.KeyEvent;

import com.lanrerex.kkzxysb.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 双击back键退出程序的activity！
 */
public class DoubleBackExitActivity extends BaseActivity {

	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Example: a press at 10000 ms with the last one at 0 is 10000 ms later, over 2000, so
			// the hint shows; a press at 11500 ms is 1500 ms later and goes through.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtil.showText(activity,"再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
				return true;
			} else {
				MobclickAgent.onKillProcess(activity);
				return super.onKeyDown(keyCode,event);
			}
		} else
			return super.onKeyDown(keyCode, event);
	}

}
