// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventLogin {
    private final String userId;
    private final int loginResult;
    private final String cookie;
    private final String uid;

    public EventLogin(String userId, int loginResult, String cookie, String uid) {
        this.userId = userId;
        this.loginResult = loginResult;
        this.cookie = cookie;
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public int getLoginResult() {
        return loginResult;
    }

    public String getCookie() {
        return cookie;
    }

    public String getUid() {
        return uid;
    }
}
