/*
 * The two states the app can be in: foreground or background.
 */
package app.juniper;

public enum AppVisibility {
    FOREGROUND, BACKGROUND
}
