/*
 * The two button kinds a ToolbarEntity can carry: close or back.
 */
package app.toolbar2;

public enum ToolbarButtonType {
    CLOSE,
    BACK
}
