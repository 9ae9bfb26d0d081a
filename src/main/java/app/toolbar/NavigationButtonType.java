/*
 * Kind of navigation button a ToolbarEntity holds; its constructor rejects null.
 */
package app.toolbar;

public enum NavigationButtonType {
    CLOSE,
    BACK
}
