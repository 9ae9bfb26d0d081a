/*
 * Kinds of toolbar button: close or back.
 */
package ui.toolbar;

public enum ToolbarButtonType {

    CLOSE,

    BACK
}
