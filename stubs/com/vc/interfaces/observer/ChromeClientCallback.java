// Stand-in for the video-call engine SDK (com.vc, not served by any registry): what the engine's web page asks of its screen.
package com.vc.interfaces.observer;

import com.vc.gui.logic.web.WebCommandsHandler;

public interface ChromeClientCallback {
    void onCloseWindow();

    void onTCWebCallback(WebCommandsHandler.TCWebCallback callback);

    void onJsToggle(boolean enable);
}
