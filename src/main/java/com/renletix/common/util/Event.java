/*
 * Carries a sender, an integer type code and optional data, which can be replaced later through
 * setData.
 */
package com.renletix.common.util;

public class Event {
	protected Object _sender = null;
	protected int _type = -1;
	protected Object _data = null;

	public Event(Object sender, int type) {
		_sender = sender;
		_type = type;
	}

	public Event(Object sender, int type, Object data) {
		_sender = sender;
		_type = type;
		_data = data;
	}

	public Object getSender() {
		return _sender;
	}

	public int getType() {
		return _type;
	}

	public Object getData() {
		return _data;
	}

	public void setData(Object data) {
		_data = data;
	}

	public String toString() {
		// Gives the type alone when there is no data, otherwise "type: data", such as "2: item".
		return _data == null ? String.valueOf(this._type) : String.valueOf(_type) + ": " + _data.toString();
	}
}
