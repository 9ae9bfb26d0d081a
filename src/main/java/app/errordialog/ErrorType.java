/*
 * Error categories for the dialog flow, each able to carry an action, display info and message.
 * These fields live on the enum constants, so every user of a type shares them and any write is
 * seen everywhere.
 */
package app.errordialog;

import app.common2.PermissionRejection;

public enum ErrorType {
    NO_DIALOG,
    IGNORE,
    PERMISSION_DENIAL_ERROR,
    TECHNICAL_ERROR,
    CONNECTIVITY_ERROR,
    AUTH_TOKEN_INVALID,
    MAINTENANCE_ERROR,
    FORCE_UPDATE,
    MAINTENANCE_BY_MODULE,
    JUNIPER_ERROR_GENERIC,
    JUNIPER_TIMEOUT,
    FORCE_UPDATE_BY_MODULE;

    public ErrorDialogAction action;
    public PermissionRejection displayInfo;
    public String message;

    public final int getErrorCode() {
        // Codes depend on declaration order. JUNIPER_TIMEOUT and FORCE_UPDATE_BY_MODULE fall to
        // the default and return 2, like TECHNICAL_ERROR.
        switch (ordinal()) {
            case 0:
                return -1;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            case 5:
                return 3;
            case 6:
                return 8;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 5;
            default:
                return 2;
        }
    }
}
