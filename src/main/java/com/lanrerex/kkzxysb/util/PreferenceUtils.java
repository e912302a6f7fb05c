/*
 * Reads and writes typed values in one private preferences file, which is cached in a static field
 * on first use. putValue and putValues pick the typed put from the value's runtime class, fall
 * back to toString() for other objects, and save through EditorCompat.commitEditor. getValue picks
 * the typed get from the default's class, so callers must pass a default of the type that was
 * stored.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceUtils {
	
	private static SharedPreferences prefs;
	
	/**
	 * The SharedPreferences from the first call is kept for the life of the process; the Context
	 * of later calls is used only if none is cached yet.
	 */
	public static SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);			
		}
		return prefs;
	}
	
	/**
	 * 保存数据
	 * 
	 * @param key
	 * @param value
	 */
	public static void putValue(Context context, String key, Object value) {
		
		Editor editor = getPrefs(context).edit();
		
		if (value  instanceof String) {
			editor.putString(key, (String) value);
		} else if (value  instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value  instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else  {
			// Any other type is stored as its string form; a null value reaches this branch and
			// throws on toString().
			editor.putString(key, value.toString());
		}
		
		EditorCompat.commitEditor(editor);
	}
	
	/**
	 * 删除指定的keys
	 * @param keys
	 */
	public static void removeKeys(Context context, String... keys) {
		
		Editor editor = getPrefs(context).edit();
		
		for (String key : keys) {
			editor.remove(key);
		}
		
		EditorCompat.commitEditor(editor);
	}
	
	/**
	 * 使用提交器保存键值对数据
	 * 
	 * @param keys
	 * @param values
	 */
	public static void putValues(Context context, String[] keys, Object... values) {
		
		Editor editor = getPrefs(context).edit();
		
		// Keys and values pair by index: values needs at least as many entries as keys, extra
		// values are ignored, and all pairs are saved in one commit.
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			Object value = values[i];
			
			if (value  instanceof String) {
				editor.putString(key, (String) value);
			} else if (value  instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value  instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else  {
				editor.putString(key, value.toString());
			}
		}
		EditorCompat.commitEditor(editor);
	}
	
	
	/**
	 * 获取数据
	 * 
	 * @param key
	 * @param defaultValue
	 */
	public static Object getValue(Context context, String key, Object defaultValue) {
		
		SharedPreferences sp = getPrefs(context);
		
		if (defaultValue instanceof String) {
			return sp.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		}
		
		// A default of any other type, or null, returns null without reading; if the stored value
		// has a different type from the default, the typed getter throws ClassCastException.
		return null;
	}
}
