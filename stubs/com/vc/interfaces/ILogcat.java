// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the log recorder's contract.
package com.vc.interfaces;

import com.vc.interfaces.observer.OnIntReceivedListener;

public interface ILogcat {
    void prepareNewLogFile();

    void start(OnIntReceivedListener listener);

    void stop();
}
