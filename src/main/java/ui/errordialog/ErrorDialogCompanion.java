package ui.errordialog;

/**
 * Injected into NavigationManager beside the error dialog; no member of it is called yet.
 */
public final class ErrorDialogCompanion {
}
