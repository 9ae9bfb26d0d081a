/*
 * Reusable RxJava error consumer whose behaviour is picked by an integer mode. The static
 * instances fix modes 0 through 11 and are passed as onError handlers, for example by
 * FlutterMessageHandler. Most modes log the Throwable through Timber under a fixed tag and level,
 * and mode 3 discards it. Any mode above 10 falls to the default branch.
 */
package app.flutter.handlers;

import android.util.Log;
import app.obligation.DateAndPlaceViewModel;

import app.ui.base.BaseActivity;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment;

public final class ErrorLogConsumer implements Consumer {

    /**
     * Selects the switch branch in accept; values outside 0 to 10 all behave like 11.
     */
    public final int mode;

    /**
     * Modes 0 and 1 log identically at error level under the same tag. FlutterMessageHandler uses
     * 0 for session data and 1 for HTTP requests.
     */
    public static final ErrorLogConsumer flutterBaseErrorHandler = new ErrorLogConsumer(0);
    public static final ErrorLogConsumer flutterBaseErrorFallbackHandler = new ErrorLogConsumer(1);
    public static final ErrorLogConsumer environmentTextErrorHandler = new ErrorLogConsumer(2);
    public static final ErrorLogConsumer emptyErrorHandler = new ErrorLogConsumer(3);
    public static final ErrorLogConsumer obligationSearchErrorHandler = new ErrorLogConsumer(4);
    public static final ErrorLogConsumer loggerErrorHandler = new ErrorLogConsumer(5);
    public static final ErrorLogConsumer veldaLioErrorHandler = new ErrorLogConsumer(6);
    public static final ErrorLogConsumer timelineErrorHandler = new ErrorLogConsumer(7);
    public static final ErrorLogConsumer timelineFragmentErrorHandler = new ErrorLogConsumer(8);
    public static final ErrorLogConsumer updatePersonalDetailsErrorHandler = new ErrorLogConsumer(9);
    public static final ErrorLogConsumer updatePersonalDetailsFragmentErrorHandler = new ErrorLogConsumer(10);
    public static final ErrorLogConsumer viewDoctorRequestErrorHandler = new ErrorLogConsumer(11);

    public ErrorLogConsumer(int mode) {
        this.mode = mode;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Every branch casts its argument to Throwable, so passing any other object throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                Throwable error = (Throwable) obj;
                int i = FlutterMessageHandler.logTag;
                Timber.tag("FlutterBaseActivityViewModel").e(error);
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                int i = FlutterMessageHandler.logTag;
                Timber.tag("FlutterBaseActivityViewModel").e(error);
                return;
            }
            // Logs three entries for one error: a fixed message, the Throwable itself, and the
            // fixed message joined with the error's message. For example, a message of "timeout"
            // yields "Exception thrown from environment text controller: timeout".
            case 2: {
                Throwable error = (Throwable) obj;
                boolean flag = BaseActivity.resumed;
                Timber.tag("BaseActivity").log(Log.WARN, "Exception thrown from environment text controller");
                Timber.tag("BaseActivity").log(Log.WARN, error);
                Timber.tag("BaseActivity")
                        .log(30, new StringBuilder("Exception thrown from environment text controller: ")
                                .append(error.getMessage()).toString());
                return;
            }
            // Swallows the error: nothing is logged or rethrown.
            case 3: {
                Throwable it = (Throwable) obj;
                int i = DateAndPlaceViewModel.DEFAULT_VALUE;
                return;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                TreatmentCodeSelectionFragment.Companion companion = TreatmentCodeSelectionFragment.Companion;
                Timber.tag("ObligationRequestTreatmentSearchFragment").log(Log.WARN, error, "Exception thrown while observing search field text changes");
                return;
            }
            // Uses no explicit tag, unlike the other branches.
            case 5:
                Timber.e((Throwable) obj);
                return;
            case 6: {
                Throwable it = (Throwable) obj;
                Timber.tag("MelviRelModelImpl").log(Log.ERROR, it);
                return;
            }
            case 7: {
                Throwable throwable = (Throwable) obj;
                Timber.tag("TimelineActivityViewModel").log(Log.WARN, throwable);
                return;
            }
            // Modes 7 and 8 both log at warning level, and 8 adds a fixed message about the
            // Couchbase state subscription.
            case 8: {
                Throwable throwable = (Throwable) obj;
                Timber.tag("TimelineFragmentViewModel").log(Log.WARN, throwable, "Exception thrown while subscribed to Couchbase state");
                return;
            }
            case 9: {
                Throwable error = (Throwable) obj;
                Timber.tag("UpdatePersonalDetailsActivityViewModel").log(Log.WARN, error, "Error fetching customer info");
                return;
            }
            case 10: {
                Throwable it = (Throwable) obj;
                Timber.tag("UpdatePersonalDetailsFragmentViewModel").log(Log.ERROR, it);
                return;
            }
            // Reached by mode 11, the only static instance above 10, and by any other unknown
            // mode; logs at error level.
            default: {
                Throwable it = (Throwable) obj;
                Timber.tag("ViewDoctorRequestDetailsFragmentViewModel").log(Log.ERROR, it);
                return;
            }
        }
    }
}
