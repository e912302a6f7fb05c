/*
 * Declares a single no-argument callback that callers fire when something happens.
 */
package com.lanrerex.photopick.widgets;

public interface ActionCallback
{
	public void onTrigger();
}
