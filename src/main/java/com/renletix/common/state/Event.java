/*
 * Describes one event by source, type and optional target, with two uniqueness flags and a string
 * property table created on first use. The string constants are event type codes and tab target
 * values for building events. Readers get an empty enumeration or an empty string instead of null
 * when no properties are set.
 */
package com.renletix.common.state;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Event
{
	public static String EVENT_ON_CLICK_EXIT = "1000";
	public static String EVENT_ON_CLICK_ORIENTATION_PORTRAIT = "1001";
	public static String EVENT_ON_CLICK_ORIENTATION_LANDSCAPE = "1002";
	public static String EVENT_ON_CLICK_BACK = "1004";
	public static String EVENT_ON_CLICK_RESTART = "9999";
	public static String EVENT_ON_CLICK_CMD = "1111";
	public static String EVENT_ON_MENU_ITEM_CLICK = "1005";
    public static String EVENT_ON_AR_ITEM_CLICK = "1010";
    public static String EVENT_ON_SUCCESSFUL_EVENT_CREATION = "1011";
    public static String EVENT_ON_SCREEN_REFRESH = "1012";
    public static String EVENT_ON_CHILD_SELECTED = "1013";
    public static String EVENT_ON_TARGET_TAB_CHANGE = "1014";
    
    public static String EVENT_ON_GENERATE_DOUBLE_CLICK = "1020";
    public static String EVENT_ON_CLOSE_POP_UP = "1030";
	
    public static String TARGET_TAB_HOME = "0";
    public static String TARGET_TAB_CHILD_DOC = "1";
    public static String TARGET_TAB_CHILD_CENTER = "2";
    
    

	private boolean _isTypeOnlyUnique = false;
	private boolean _isUnique = false;

	private String _source = "";
	private String _target = "";
	private String _type = "";

	/**
	 * Stays null until the first setProperty, so events without properties allocate no table.
	 */
	private Hashtable _properties = null;
	
	/**
	 * Leaves the target null and both uniqueness flags false.
	 */
	public Event(String source, String type)
	{
		this._source = source;
		this._target = null;
		this._type = type;
		this._isUnique = false;
		this._isTypeOnlyUnique = false;
	}

	public Event(String source, String type, String target, boolean isUnique, boolean isTypeOnlyUnique)
	{
		this._source = source;
		this._target = target;
		this._type = type;
		this._isUnique = isUnique;
		this._isTypeOnlyUnique = isTypeOnlyUnique;
	}

	public String getSource()
	{
		return this._source;
	}

	public String getTarget()
	{
		return this._target;
	}

	public String getType()
	{
		return this._type;
	}

	public boolean isTypeOnlyUnique()
	{
		return _isTypeOnlyUnique;
	}

	public boolean isUnique()
	{
		return _isUnique;
	}

	public Enumeration getProperties()
	{
		// Returns only the keys, in Hashtable order, which is not insertion order.
		return (_properties != null) ? _properties.keys() : new Vector().elements();
	}

	public void setProperty(String name, String value)
	{
		if (_properties == null)
		{
			_properties = new Hashtable();
		}
		// A repeated name replaces the earlier value, and Hashtable throws NullPointerException
		// for a null name or value.
		_properties.put(name, value);
	}

	public String getProperty(String name)
	{
		// A missing name gives an empty string, so callers cannot tell it apart from a stored
		// empty value.
		return (_properties != null && _properties.containsKey(name)) ? (String) _properties.get(name) : "";
	}
}
