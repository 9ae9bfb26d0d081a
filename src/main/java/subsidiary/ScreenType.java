/*
 * Screen a popup is shown on; ordinal picks register header text.
 */
package subsidiary;

public enum ScreenType {
    SETTINGS,
    TIME_LINE
}
