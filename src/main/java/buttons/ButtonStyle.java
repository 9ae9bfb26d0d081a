/*
 * Four named button styles; the enum carries no fields or behaviour.
 */
package buttons;

public enum ButtonStyle {
    LINK_BUTTON,
    BLUE_BUTTON,
    WHITE_BUTTON,
    CLOSE_BUTTON
}
