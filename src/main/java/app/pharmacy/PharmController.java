/*
 * Holds shared state and helpers for the pharmacy dialog listeners. It keeps the repository that
 * fetches a pharmacy URL, a CompositeDisposable that collects the listeners' subscriptions, and
 * the mapping from dialog enum names to log codes. The listeners call getLogCode and then
 * logEvent, and dispose cancels every subscription that was added.
 */
package app.pharmacy;

import app.landevex.BiLogger;

import app.pharmacy2.PharmacyRepositoryImpl;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class PharmController {
    public final PharmacyRepositoryImpl urlProvider;
    public final CompositeDisposable disposables;
    public ErrorCallback errorCallback;

    public PharmController(PharmacyRepositoryImpl getPharmUrl) {
        Intrinsics.checkNotNullParameter(getPharmUrl, "getPharmUrl");
        this.urlProvider = getPharmUrl;
        // Created once per controller. Under RxJava's CompositeDisposable rules, anything added
        // after dispose is disposed at once.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Maps a dialog enum name to a button log code, where accepted picks the 1827 or 1828 variant.
     * Returns empty for solvirio or unknown names.
     */
    public final String getLogCode(String pharmLogEnumName, boolean accepted, boolean solvirio) {
        // Example: ("FAB_SOLVIRIO", true, false) returns the first string, while the same name
        // with solvirio set to true falls through to the empty string.
        if (!solvirio) {
            if (Intrinsics.areEqual(pharmLogEnumName, "FAB_SOLVIRIO")) {
                return accepted ? "2588:2618:3060:1827:1611" : "2588:2618:3060:1828:1611";
            } else if (Intrinsics.areEqual(pharmLogEnumName, "MEDICATION_PRESCRIPTION_SOLVIRIO")) {
                return accepted ? "2644:2645:3060:1827:1611" : "2644:2645:3060:1828:1611";
            } else if (Intrinsics.areEqual(pharmLogEnumName, "MEDICATION_TASKS_SOLVIRIO")) {
                return accepted ? "2644:2665:3060:1827:1611" : "2644:2665:3060:1828:1611";
            }
        }
        return "";
    }

    public final void logEvent(String logCode, int requestCode, String idNumber) {
        // An empty code means no mapping matched, so nothing is sent. A null code would throw here
        // on length().
        if (!(logCode.length() > 0)) {
            return;
        }
        BiLogger.logEventWithIds(logCode, String.valueOf(requestCode), idNumber);
    }

    public final void dispose() {
        this.disposables.dispose();
    }
}
