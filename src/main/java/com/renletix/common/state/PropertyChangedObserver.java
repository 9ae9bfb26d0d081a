/*
 * Callback interface; handlePropertyChanged receives each PropertyChangedEvent passed to the
 * observer.
 */
package com.renletix.common.state;

public interface PropertyChangedObserver
{
	public void handlePropertyChanged(PropertyChangedEvent e);
}
