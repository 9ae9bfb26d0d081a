/*
 * The kinds of button a toolbar can show: close or back.
 */
package app.toolbar3;

public enum ToolbarButtonType {
    CLOSE,
    BACK
}
