// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventChatMessageReceived {
    private final String fromPeerId;
    private final String message;
    private final String toPeerId;
    private final long timestamp;
    private final String chatId;
    private final boolean multiRecipient;

    public EventChatMessageReceived(String fromPeerId, String message, String toPeerId, long timestamp, String chatId, boolean multiRecipient) {
        this.fromPeerId = fromPeerId;
        this.message = message;
        this.toPeerId = toPeerId;
        this.timestamp = timestamp;
        this.chatId = chatId;
        this.multiRecipient = multiRecipient;
    }
}
