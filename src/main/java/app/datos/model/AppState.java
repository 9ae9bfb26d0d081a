/*
 * Marks the app as being in the background or the foreground.
 */
package app.datos.model;

public enum AppState {
    BACKGROUND,
    FOREGROUND
}
