/*
 * An event with type -1 whose data is the changed property's name, returned as a string by
 * getProperty ("null" when the data is null).
 */
package com.renletix.common.state;

public class PropertyChangedEvent extends com.renletix.common.util.Event
{	
	public PropertyChangedEvent(Object sender, String propName)
	{
		super(sender, -1, propName);
	}
	
	public String getProperty()
	{
		return String.valueOf(this.getData());
	}	
}
