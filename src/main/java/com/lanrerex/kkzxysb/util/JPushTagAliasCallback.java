/*
 * Receives JPush's result for setting an alias and tags and records success under the
 * JPushTagAlias flag in the given preferences. When the status is 6002 and no earlier success is
 * recorded, it makes the same call again with itself as callback.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class JPushTagAliasCallback implements TagAliasCallback {
	
	private Context context;
	private SharedPreferences prefs;
	/**
	 * Used only in the log line; it starts at 0 and grows after each print.
	 */
	private int callCount = 0;
	
	public JPushTagAliasCallback(Context context, SharedPreferences prefs) {
		this.context = context;
		this.prefs = prefs;
	}

	@Override
	public void gotResult(int status, String alias, Set<String> tags) {
		System.out.println("第"+(callCount++)+"次,JPUSH设置标签与别名结果：状态码0="+status+",别名="+alias+",标签="+tags);
		if (status == 0) {
			//记录是否成功设置标签与别名
			prefs.edit().putBoolean("JPushTagAlias", true).commit();
		} else {
			if (status == 6002) {
				if (!prefs.getBoolean("JPushTagAlias", false)) {
					//尚未设置成功时重新设置标签与别名
					JPushInterface.setAliasAndTags(context, alias, tags, this);
				}
				
			} 
 		}
	}
	
}
