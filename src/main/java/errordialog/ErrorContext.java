package errordialog;

/**
 * Where an error shown by ErrorDialogFragment happened; GENERAL is an error of no particular flow.
 */
public enum ErrorContext {
    GENERAL
}
