/*
 * Which control a toolbar shows: a close button or a back button.
 */
package app.ui;

public enum ToolbarButtonType {
    CLOSE,
    BACK;
}
