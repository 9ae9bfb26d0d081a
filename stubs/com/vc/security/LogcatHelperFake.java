// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the no-op log recorder.
package com.vc.security;

import com.vc.interfaces.ILogcat;
import com.vc.interfaces.observer.OnIntReceivedListener;

public class LogcatHelperFake implements ILogcat {
    private static final LogcatHelperFake INSTANCE = new LogcatHelperFake();

    public static LogcatHelperFake getInstance() {
        return INSTANCE;
    }

    @Override
    public void prepareNewLogFile() {
    }

    @Override
    public void start(OnIntReceivedListener listener) {
    }

    @Override
    public void stop() {
    }
}
