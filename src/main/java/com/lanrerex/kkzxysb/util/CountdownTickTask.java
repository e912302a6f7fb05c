/*
 * Runs on the Timer's thread and posts each tick to the CountdownTimer's Handler, so the listener
 * runs there.
 */
package com.lanrerex.kkzxysb.util;

import java.util.TimerTask;

class CountdownTickTask extends TimerTask
{
	final CountdownTimer owner;

	CountdownTickTask(CountdownTimer owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.handler.post(new CountdownTickRunnable(this));
	}
}
