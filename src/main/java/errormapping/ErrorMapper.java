/*
 * Maps a thrown error to the ErrorType a screen shows. It walks the error and then its causes,
 * outermost first, and takes the first one that typeOf recognises. mapError is the same call as
 * map. The message always comes from the outer error, even when a cause chose the type.
 */
package errormapping;

import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;

import com.renletix.obnetec.network.AuthTokenException;
import com.renletix.obnetec.network.JuniperException;
import com.renletix.obnetec.network.JuniperOverloadException;
import com.renletix.obnetec.network.JuniperSessionTimeoutException;
import com.renletix.obnetec.ui.navigation.exceptions.ForceUpdateByModuleException;
import com.renletix.obnetec.ui.navigation.exceptions.ForceUpdateException;
import com.renletix.obnetec.ui.navigation.exceptions.MaintenanceByModuleException;
import com.renletix.obnetec.ui.navigation.exceptions.MaintenanceException;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;

import java.io.IOException;

/**
 * Turns an error into the ErrorType whose dialog the screen shows. The cause chain is searched for
 * the first known exception; anything else is a technical error. The action, message and
 * permission details travel on the returned constant.
 */
public class ErrorMapper {

    /**
     * With a null error the loop never runs, so the result is TECHNICAL_ERROR with a null message.
     */
    public ErrorType map(Throwable error, ErrorDialogAction action) {
        ErrorType type = ErrorType.TECHNICAL_ERROR;
        // An IOException wrapping an AuthTokenException maps to CONNECTIVITY_ERROR, because the
        // outer IOException is checked before its cause. A throwable that is its own cause ends
        // the walk instead of looping.
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            ErrorType known = typeOf(t);
            if (known != null) {
                type = known;
                // The rejection's detail is copied only when the matched throwable is a permission
                // rejection.
                if (t instanceof PermissionRejectedException) {
                    type.displayInfo = ((PermissionRejectedException) t).permissionRejection;
                }
                break;
            }
        }
        type.action = action;
        type.message = error != null ? error.getMessage() : null;
        return type;
    }

    public ErrorType mapError(Throwable error, ErrorDialogAction action) {
        return map(error, action);
    }

    /**
     * Checks run in this order and the first match wins, so a throwable of two listed types gets
     * the earlier one. Null means unrecognised, and map then moves on to the cause.
     */
    private static ErrorType typeOf(Throwable t) {
        if (t instanceof PermissionRejectedException) {
            return ErrorType.PERMISSION_DENIAL_ERROR;
        }
        if (t instanceof MaintenanceByModuleException) {
            return ErrorType.MAINTENANCE_BY_MODULE;
        }
        if (t instanceof MaintenanceException) {
            return ErrorType.MAINTENANCE_ERROR;
        }
        if (t instanceof ForceUpdateByModuleException) {
            return ErrorType.FORCE_UPDATE_BY_MODULE;
        }
        if (t instanceof ForceUpdateException) {
            return ErrorType.FORCE_UPDATE;
        }
        if (t instanceof AuthTokenException) {
            return ErrorType.AUTH_TOKEN_INVALID;
        }
        if (t instanceof JuniperSessionTimeoutException) {
            return ErrorType.JUNIPER_TIMEOUT;
        }
        // Both Juniper failure kinds share one generic dialog type.
        if (t instanceof JuniperException || t instanceof JuniperOverloadException) {
            return ErrorType.JUNIPER_ERROR_GENERIC;
        }
        // Any IOException that no earlier check matched counts as a connectivity failure.
        if (t instanceof IOException) {
            return ErrorType.CONNECTIVITY_ERROR;
        }
        return null;
    }
}
