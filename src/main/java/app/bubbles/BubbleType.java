package app.bubbles;

/**
 * The home bubbles whose content follows the configuration: the bubble that replaces a featured
 * one, the important message and the unread doctor messages.
 */
public enum BubbleType {
    BUBBLE_REPLACEMENT,
    IMPORTANT_MESSAGE,
    UNREAD_DOCTOR_MESSAGES
}
