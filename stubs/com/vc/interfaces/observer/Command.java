// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a deferred command.
package com.vc.interfaces.observer;

public interface Command {
    void execute();
}
