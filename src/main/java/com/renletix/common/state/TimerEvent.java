/*
 * An Event sent by the given sender under the name "Timer".
 */
package com.renletix.common.state;

public class TimerEvent extends Event{
    public TimerEvent(String sender){        
        super(sender, "Timer", null, false, false);
    }
}
