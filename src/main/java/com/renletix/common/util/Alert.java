/*
 * Fixed description of an alert: a type code, subject, message, duration and optional left-key and
 * right-key events, all read back through getters.
 */
package com.renletix.common.util;

public class Alert {
	/**
	 * Type codes stored in _type; the no-argument constructor leaves TYPE_INFO.
	 */
	public static final byte TYPE_INFO = 0;
	public static final byte TYPE_WARNING = 1;
	public static final byte TYPE_ERROR = 2;
	public static final byte TYPE_CONFIRM = 3;

	private byte _type = TYPE_INFO;
	private String _subject = "";
	private String _msg = "";
	private String _command = "";
	private String _url = "";
	/**
	 * Duration kept when the no-argument constructor is used.
	 */
	private int _duration = 10000;
	private Event _leftKeyEvent = null;
	private Event _rightKeyEvent = null;

	public Alert() {
	}

	public Alert(byte type, String subject, String msg, int duration, Event leftkeyEvent, Event rightKeyEvent) {
		_type = type;
		_subject = subject;
		_msg = msg;
		_duration = duration;
		_leftKeyEvent = leftkeyEvent;
		_rightKeyEvent = rightKeyEvent;
	}

	/**
	 * Convenience form taking only a right-key event, so the left-key event is null.
	 */
	public Alert(byte type, String subject, String msg, int duration, Event rightKeyEvent) {
		this(type, subject, msg, duration, null, rightKeyEvent);
	}

	public byte getType() {
		return _type;
	}

	public String getSubject() {
		return _subject;
	}

	public String getMessage() {
		return _msg;
	}

	public String getCommand() {
		return _command;
	}

	public String getUrl() {
		return _url;
	}

	public int getDuration() {
		return _duration;
	}

	public Event getLeftKeyEvent() {
		return this._leftKeyEvent;
	}

	public Event getRightKeyEvent() {
		return this._rightKeyEvent;
	}
}
