// Stand-in for the Flutter embedding's BinaryMessenger (no registry here serves Flutter, and no Dart engine runs):
// channel messages are passed as objects within this process.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Sends a message to the Dart side of channel; callback gets its reply, null when nothing answers there.
     */
    void send(String channel, Object message, BinaryReply callback);

    /**
     * Sets the handler for messages that the Dart side sends on channel; null removes it.
     */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
