/*
 * The sections of the waiting-room screen.
 */
package app.melberen.model;

public enum WaitingRoomSection {
    WAITING_ROOM,
    WHATS_IMPORTANT_TO_KNOW
}
