/*
 * Counts down once per second, through a Timer whose tasks post to a Handler. The Handler is
 * created with this object, on the constructing thread.
 */
package com.lanrerex.kkzxysb.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer
{
	int initialSeconds = -1;
	int remainingSeconds = 10;
	int tickMillis = 1000;
	Timer timer = new Timer();
	TimerTask tickTask = null;
	CountdownListener listener;
	Handler handler = new Handler();

	public CountdownTimer(int initialSeconds)
	{
		this.initialSeconds = initialSeconds;
	}

	public void start()
	{
		// An initial value of -1 means no start value was given, so the count starts from 10.
		if (this.initialSeconds == -1)
		{
			this.remainingSeconds = 10;
		}
		else
		{
			this.remainingSeconds = this.initialSeconds;
		}
		if (this.tickTask == null)
		{
			this.tickTask = new CountdownTickTask(this);
		}
		// After stop, both the timer and the task are null, because a cancelled Timer cannot
		// schedule again. start builds new ones.
		if (this.timer == null)
		{
			this.timer = new Timer();
		}

		// A delay of 0 makes the first tick, which shows the full count, fire at once.
		this.timer.schedule(this.tickTask, 0, this.tickMillis);
	}

	public void setListener(CountdownListener listener)
	{
		this.listener = listener;
	}

	public void stop()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
			tickTask = null;
		}
	}
}
