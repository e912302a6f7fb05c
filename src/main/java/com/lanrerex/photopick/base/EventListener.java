/*
 * Generic callback that takes any number of objects as its event payload.
 */
package com.lanrerex.photopick.base;

public interface EventListener {
	public void onEvent(Object... objects);
}
