package com.renletix.common.state;

/**
 * Receives every event that the Session raises (see SessionEvent for the types).
 */
public interface SessionObserver
{
	public void handleEvent(SessionEvent e);
}
