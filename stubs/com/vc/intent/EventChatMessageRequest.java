// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventChatMessageRequest {
    private final String peerId;
    private final String chatId;

    public EventChatMessageRequest(String peerId, String chatId) {
        this.peerId = peerId;
        this.chatId = chatId;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getChatId() {
        return chatId;
    }
}
