/*
 * Keeps a list of property-change observers without duplicates and tells each of them when a named
 * property changes. Every add, remove and notify locks on that list.
 */
package com.renletix.common.state;

import java.util.Enumeration;
import java.util.Vector;

public class PropertyChangedNotifier
{
	private final Vector _propertyChangedObservers = new Vector();
	
	public void addObserver(PropertyChangedObserver o)
	{

		synchronized (_propertyChangedObservers)
		{
			if (!_propertyChangedObservers.contains(o))
			{
				_propertyChangedObservers.addElement(o);
			}
		}
	}

	public void removeAllObservers()
	{
		synchronized (_propertyChangedObservers)
		{
			_propertyChangedObservers.removeAllElements();
		}
	}

	public void removeObserver(PropertyChangedObserver o)
	{
		synchronized (_propertyChangedObservers)
		{
			_propertyChangedObservers.removeElement(o);
		}
	}

	/**
	 * Each observer gets its own new event with this notifier as the sender. Observer code runs
	 * while the lock is held, so add and remove calls from other threads wait until notification
	 * ends.
	 */
	protected void notifyPropertyChanged(String propName)
	{
		synchronized (_propertyChangedObservers)
		{
			Enumeration keys = _propertyChangedObservers.elements();
			while (keys.hasMoreElements())
			{
				final PropertyChangedObserver objObserver = (PropertyChangedObserver) keys.nextElement();			
				objObserver.handlePropertyChanged(new PropertyChangedEvent(this, propName));
			}
		}
	}
}
