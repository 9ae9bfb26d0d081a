/*
 * Sends a reopen signal as a Message with what REOPEN_MSG, stamped with the time of sending.
 * fromMessage restores that stamp into reopenTime, which getReopenTime returns.
 */
package com.hp.rum.mobile.rmactions;

import android.os.Bundle;
import android.os.Message;

public class RMReopenMsg {
	public static final int REOPEN_MSG = 7;
	
	private long reopenTime;
	
	public RMReopenMsg() {
	}
	
	public Message toMessage() {
		Message msg = Message.obtain(null, REOPEN_MSG, 0, 0);

        Bundle btu = new Bundle();
        btu.putLong("reopenTime", System.currentTimeMillis());
        msg.setData(btu);
        
        return msg;
	}
	
	public void fromMessage(Message msg) {
        Bundle btu = msg.getData();
        
        reopenTime = btu.getLong("reopenTime"); 
	}

    public long getReopenTime() {
        return reopenTime;
    }
}
