package com.hp.rum.mobile.rmactions;

import android.os.Message;

/**
 * Stop signal sent as a Message with what STOP_MSG and no data, so nothing is read back.
 */
public class RMStopMsg {
	public static final int STOP_MSG = 6;
	
	public RMStopMsg() {
	}
	
	public Message toMessage() {
		Message msg = Message.obtain(null, STOP_MSG, 0, 0);
        return msg;
	}
	
	public void fromMessage(Message msg) {
        // nothing
	}
}
