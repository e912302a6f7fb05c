/*
 * Reports a state change as open (true) or closed (false).
 */
package com.lanrerex.photopick.widgets;

public interface StateChangeListener
{
	void onStateChanged(boolean open);
}
