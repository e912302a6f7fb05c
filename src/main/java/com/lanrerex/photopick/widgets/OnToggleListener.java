/*
 * Called with true when the panel bar is shown by the add or face button, and false when those
 * buttons hide it.
 */
package com.lanrerex.photopick.widgets;

public interface OnToggleListener{
	void onToggle(boolean open);
}
