/*
 * Lists the toolbar button kinds; BACK is the only constant.
 */
package app.appointment4;

public enum  ToolbarButtonType {
    BACK
}
