/*
 * Defines the integer type codes for session events and a toString that names some of them. The
 * codes must stay distinct, because the switch in toString and any listener compare them by value.
 */
package com.renletix.common.state;

public class SessionEvent extends com.renletix.common.util.Event {

    public final static int TYPE_ERROR = 100;
    public final static int TYPE_SECURITY_EXCEPTION = 101;
	public final static int TYPE_WRONG_DATE = -102;
    public final static int TYPE_IVR_CALL = -103;

    public final static int TYPE_SESSION_TIMEOUT = -100;
	
	public final static int TYPE_STATE_CHANGED = 1;
    public final static int TYPE_QUEUE_SIZE_CHANGED = 0;
    
    public final static int TYPE_INIT_STARTED = 10;
    public final static int TYPE_INIT_COMPLETED = 11;
    public final static int TYPE_INIT_FAILED = 12;
    public final static int TYPE_PRELOGIN_COMPLETED = 13;
    
    public final static int TYPE_REQUEST_SCHEDULED = 20;
    public final static int TYPE_REQUEST_STARTED = 21;
    public final static int TYPE_REQUEST_COMPLETED = 22;
    public final static int TYPE_REQUEST_FAILED = 23;
    
    public final static int TYPE_FORM_CREATED = 30;
	public final static int TYPE_VERSION_CHECK_FAILED = 290;
    public final static int TYPE_OBSERVERS_COUNT_CHANGED = 200;
	public final static int TYPE_POPUP = -124;
	public final static int TYPE_TOAST = -123;
    public final static int TYPE_USER_THROWN = 666;
	
	public static final int TYPE_WEAK_LOGIN_ERROR = -199;
	public static final int TYPE_PRELOGIN_ERROR = -200;
	public static final int TYPE_PRELOGIN_START = 203;
	public static final int TYPE_START_AR_AND_MAP_DIALOG = 202;
	public static final int TYPE_NO_GPS_DATA_DIALOG = 204;
	
    /**
     * The data is optional; the two-argument form leaves it unset.
     */
    public SessionEvent(Session sender, int type) {        
        super(sender, type);
    }
    
    public SessionEvent(Session sender, int type, Object data) {        
		super(sender, type, data);		
    }

    /**
     * Gives a name only for the types listed in the switch. For example, REQUEST_FAILED with data
     * "timeout" becomes "REQUEST_FAILED :timeout", and with null data "REQUEST_FAILED " keeps its
     * trailing space. Types such as STATE_CHANGED or POPUP fall through to the base toString.
     */
    public String toString() {
    	String res  = "";
		switch (getType()) {
	        case SessionEvent.TYPE_QUEUE_SIZE_CHANGED:
	        	res = "QUEUE_SIZE_CHANGED";
	            break;
	            
	        case SessionEvent.TYPE_INIT_STARTED:
	        	res = "INIT_STARTED";
	            break;
	        case SessionEvent.TYPE_INIT_COMPLETED:
	        	res = "INIT_COMPLETED";
	            break;
	        case SessionEvent.TYPE_INIT_FAILED:
	        	res = "INIT_FAILED";
	            break;
	            
	        case SessionEvent.TYPE_REQUEST_SCHEDULED:
	        	res = "REQUEST_SCHEDULED";
	            break;
	        case SessionEvent.TYPE_REQUEST_STARTED:
	        	res = "REQUEST_STARTED";
	            break;
	        case SessionEvent.TYPE_REQUEST_COMPLETED:
	        	res = "REQUEST_COMPLETED";
	            break;
	        case SessionEvent.TYPE_REQUEST_FAILED:
	        	res = "REQUEST_FAILED";
	            break;
	            
	        case SessionEvent.TYPE_FORM_CREATED:
	        	res = "FORM_CREATED";
	            break;

	        case SessionEvent.TYPE_OBSERVERS_COUNT_CHANGED:
	        	res = "OBSERVERS_COUNT_CHANGED";
	            break;
	            	            
	        case SessionEvent.TYPE_ERROR:
	        	res = "ERROR";
	            break;
	        case SessionEvent.TYPE_SECURITY_EXCEPTION:
	            res = "SECURITY_EXCEPTION";
	            break;
		}
		
		// An empty result marks a type the switch does not name.
		if(res.length() > 0)
			return res + " " + (_data == null? "" : ":" + _data.toString());		
		
		return super.toString();
    }
}
