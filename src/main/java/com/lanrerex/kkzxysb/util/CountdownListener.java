/*
 * Receives each countdown tick as seconds left plus an "mm:ss" string, then a finish call.
 */
package com.lanrerex.kkzxysb.util;

public interface CountdownListener
{
	void onFinished();

	void onTick(int times, String format);
}
