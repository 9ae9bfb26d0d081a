// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventConferenceRoleOffer {
    private final String name;
    private final com.vc.jnilib.callbacks.ConferenceCallback.ParticipantRole role;

    public EventConferenceRoleOffer(String name, com.vc.jnilib.callbacks.ConferenceCallback.ParticipantRole role) {
        this.name = name;
        this.role = role;
    }
}
