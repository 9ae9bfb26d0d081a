// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventServerUpdate {
    private final int serverType;
    private final int result;
    private final boolean autologin;
    private final boolean keepAlive;

    public EventServerUpdate(int serverType, int result, boolean autologin, boolean keepAlive) {
        this.serverType = serverType;
        this.result = result;
        this.autologin = autologin;
        this.keepAlive = keepAlive;
    }

    public int getServerType() {
        return serverType;
    }

    public int getResult() {
        return result;
    }

    public boolean isAutologin() {
        return autologin;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }
}
