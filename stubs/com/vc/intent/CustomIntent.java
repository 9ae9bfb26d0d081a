// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the engine's intent actions and extras.
package com.vc.intent;

public class CustomIntent {
    public static final String ACTION_OPEN_CONTACT_TAB = "com.vc.intent.ACTION_OPEN_CONTACT_TAB";
    public static final String EXTRA_PEER_ID = "com.vc.intent.EXTRA_PEER_ID";
    public static final String EXTRA_SCHEME_SPECIFIC_PART = "com.vc.intent.EXTRA_SCHEME_SPECIFIC_PART";
    public static final String EXTRA_WAIT_CALL_TIME = "com.vc.intent.EXTRA_WAIT_CALL_TIME";
    public static final String EXTRA_MESSENGER = "com.vc.intent.EXTRA_MESSENGER";
}
