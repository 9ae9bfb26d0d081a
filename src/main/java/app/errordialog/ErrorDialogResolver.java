/*
 * Performs side work for error dialogs: it logs dialog interactions as event strings through
 * BiLogger and opens the app's store page. It also holds the logout manager, dialog factory and
 * in-app update manager, which DialogClickListener and InAppUpdateListener reach through it.
 */
package app.errordialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.landevex.BiLogger;
import app.common2.Analytics;
import app.logout.LogoutManager;
import app.update.InAppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ErrorDialogResolver {
    public LogoutManager logoutManager;
    public ErrorDialogFactory dialogFactory;
    public InAppUpdateManager inAppUpdateManager;

    public ErrorDialogResolver(LogoutManager logoutManager, ErrorDialogFactory errorDialogFactory, InAppUpdateManager inAppUpdateManager) {
        this.logoutManager = logoutManager;
        this.dialogFactory = errorDialogFactory;
        this.inAppUpdateManager = inAppUpdateManager;
    }

    // Builds the BI event code from the error type and the interaction type and logs it
    public final void logErrorInteraction(ErrorType errorType, int i) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        int i2 = 0;
        Intrinsics.checkNotNull(i, "interactionType");
        CharSequence charSequence = "";
        // Interaction type 0 throws; 1 logs the error-type codes, 2 logs the module codes, and any
        // other value logs nothing.
        if (i == 0) {
            throw null;
        } else if (i - 1 != 0) {
            if (i - 1 == 1) {
                // Type 2 event: for example, FORCE_UPDATE_BY_MODULE gives "<module id>:<screen
                // code>:4654:1611". Types other than the two module ones leave the code empty,
                // giving "<module id>:<screen code>::1611".
                String sessionId = BiLogger.currentModuleId.getModuleId();
                CharSequence screenName = BiLogger.currentScreenId.code;
                if (errorType != ErrorType.MAINTENANCE_BY_MODULE) {
                    if (errorType == ErrorType.FORCE_UPDATE_BY_MODULE) {
                        charSequence = "4654";
                    }
                } else {
                    charSequence = "1837";
                }
                BiLogger.logEvent(sessionId + ":" + screenName + ":" + charSequence + ":1611");
            }
        } else {
            String sessionId2 = BiLogger.currentModuleId.getModuleId();
            CharSequence screenName2 = BiLogger.currentScreenId.code;
            String str;
            // Each case sets an optional first code and a second code; for instance,
            // CONNECTIVITY_ERROR sets "2818" and "2820".
            switch (errorType) {
                case TECHNICAL_ERROR:
                case AUTH_TOKEN_INVALID:
                case JUNIPER_ERROR_GENERIC:
                    charSequence = "2815";
                    str = "2819";
                    break;
                case CONNECTIVITY_ERROR:
                    charSequence = "2818";
                    str = "2820";
                    break;
                case MAINTENANCE_BY_MODULE:
                    str = "2062";
                    break;
                case JUNIPER_TIMEOUT:
                    charSequence = "2863";
                    str = "2864";
                    break;
                case FORCE_UPDATE_BY_MODULE:
                    str = "4653";
                    break;
                default:
                    str = "";
                    break;
            }
            // The first code is included only when set, so MAINTENANCE_BY_MODULE logs "<module
            // id>:<screen code>:2062:1611" and an unlisted type such as IGNORE logs "<module
            // id>:<screen code>::1611".
            if (charSequence.length() > 0) {
                i2 = 1;
            }
            if (i2 != 0) {
                charSequence = sessionId2 + ":" + screenName2 + ":" + charSequence + ":" + str + ":1611";
            } else {
                charSequence = sessionId2 + ":" + screenName2 + ":" + str + ":1611";
            }
            BiLogger.logEvent(charSequence.toString());
        }
    }

    public final void openPlayStore(AppCompatActivity appCompatActivity) {
        // The intent targets this activity's own package name.
        Intent intent = Analytics.storeIntent(appCompatActivity.getPackageName());
        // When no activity can handle the store intent, nothing happens; an
        // ActivityNotFoundException while starting is caught and logged instead of thrown.
        if (Analytics.canHandle(intent, appCompatActivity)) {
            try {
                appCompatActivity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Timber.tag("ErrorDialogResolver").log(40, "Failed to open Google PlayStore");
            }
        }
    }
}
