package com.renletix.common.util;

import java.util.TimerTask;

/**This class schedules a {@link TimerObserver}'s notification of a TimerTask event
 *
 */
public class Timer extends TimerTask
{
	/**
	 * A TimerTask can be scheduled only once. A second start call, or a start after stop, throws
	 * IllegalStateException, so each run needs a new instance.
	 */
	private TimerObserver _target   = null;
	private java.util.Timer _timer  = null;
	private long _ticks             = 0;
	private long _period            = 0;
	private Object _tag             = null;

	public Timer(TimerObserver target)
	{
		_target = target;
	}

	@Override
	public void run()
	{
		// Runs on the java.util.Timer background thread, not the UI thread.
		_ticks ++;
		if(_target != null)
		{
			_target.onTick(this);
		}
	}

	/**Sets a starting time and period of time for the timer, which must repeat itself 
	 * 
	 * @param wait - the time in millisecond until the timer starts
	 * @param period - after the timer starts, the timer will repeat itself every period of time in milliseconds
	 */
	public void startPeriodic(long wait, long period)
	{
		_period = period;
		// Each start creates its own timer thread, which stop() cancels.
		_timer = new java.util.Timer();
		_timer.scheduleAtFixedRate(this, wait, period);
	}

	/**Sets a starting time for the timer
	 * 
	 * @param wait - the time in millisecond until the timer starts
	 */
	public void startDisposable(long wait)
	{
		_timer = new java.util.Timer();
		_timer.schedule(this, wait);
	}

	/**Stops the timer
	 */
	public void stop()
	{
		if(_timer != null)
		{
			_timer.cancel();
		}
		// The tick count resets. _period is kept.
		_ticks = 0;
	}

	/**Returns an object associated with the timer
	 */
	public Object getTag()
	{
		return _tag;
	}

	/**Associates an object with the timer 
	 * @param tag - the tag to associate with the timer
	 */
	public void setTag(Object tag)
	{
		_tag = tag;
	}

	/**Returns the number of times the timer ticked
	 */
	public long getTickCount()
	{
		return _ticks;
	}

	/**Returns the period of time of the timer
	 */
	public long getPeriod()
	{
		return _period;
	}
}
