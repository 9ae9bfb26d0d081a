/*
 * Callback interface; onTick is passed the Timer whose tick it reports.
 */
package com.renletix.common.util;

public interface TimerObserver
{
	public void onTick(Timer t);
}
