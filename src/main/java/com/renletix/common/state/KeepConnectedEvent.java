/*
 * An Event sent by the given sender under the name "KeepConnected".
 */
package com.renletix.common.state;

public class KeepConnectedEvent extends Event{
    public KeepConnectedEvent(String sender){        
        super(sender, "KeepConnected", null, false, false);
    }
}
