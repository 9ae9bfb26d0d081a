// Stand-in for the video-call engine SDK (com.vc, not served by any registry): posts enum commands to a handler (what and arg1 carry the ordinal).
package com.vc.utils;

import android.os.Handler;
import android.os.Message;

public class MessageSender<T extends Enum<T>> {
    private final Handler mHandler;

    public MessageSender(Handler handler) {
        mHandler = handler;
    }

    public void sendCommand(T command) {
        Message message = mHandler.obtainMessage(command.ordinal());
        message.arg1 = command.ordinal();
        mHandler.sendMessage(message);
    }

    public void removeCommands(T command) {
        mHandler.removeMessages(command.ordinal());
    }
}
