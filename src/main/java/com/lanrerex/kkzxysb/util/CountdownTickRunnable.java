/*
 * Performs one countdown step on the timer's Handler thread. It reports the seconds left as mm:ss,
 * so 75 gives "01:15". At zero or below it stops the timer and signals finish. Last, it decrements
 * the count.
 */
package com.lanrerex.kkzxysb.util;

class CountdownTickRunnable implements Runnable
{
	final CountdownTickTask owner;

	CountdownTickRunnable(CountdownTickTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.owner.listener != null)
		{
			owner.owner.listener.onTick(owner.owner.remainingSeconds, String.format("%02d:%02d",
					owner.owner.remainingSeconds / 60, owner.owner.remainingSeconds % 60));
		}
		if (owner.owner.remainingSeconds <= 0)
		{
			owner.owner.stop();
			if (owner.owner.listener != null)
			{
				owner.owner.listener.onFinished();
			}
		}
		owner.owner.remainingSeconds--;
	}
}
