/*
 * Saves SharedPreferences edits through apply() when the Editor interface has that method, looked
 * up once by reflection when the class loads, and otherwise through the synchronous commit().
 */
package com.lanrerex.kkzxysb.util;

import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** 
 * Editor Compatibility class
 * 有apply()时异步提交,否则用commit()
 */
class EditorCompat {

	private final static Method applyMethod = findApplyMethod();

	/** 
    * 兼容性 apply()
    */
	private static Method findApplyMethod() {
		try {
			Class editorCls = Editor.class;
			return editorCls.getMethod("apply"); 
		} catch (NoSuchMethodException unused) {
		}

		return null;
	}

	/**
	 * If the reflective apply() call throws, the reflection exceptions are ignored and commit()
	 * runs instead, so the edit is still written.
	 */
	public static void commitEditor(Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		//使用同步
		editor.commit();
	}
}
