/*
 * View model for the error-report screen that passes its ErrorManager and ErrorMapper to
 * BaseViewModel and keeps the manager. It exposes four Void LiveData event channels and logs
 * analytics events keyed by fixed report, screen and page ids.
 */
package app.error;

import androidx.lifecycle.MutableLiveData;

import app.landevex.BiLogger;

import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportViewModel extends BaseViewModel {
    private static final Companion Companion = new Companion(null);
    private static final String ERROR_REPORT_ID = "2962";
    private static final String ERROR_REPORT_PAGE_ID = "1611";
    private static final String ERROR_REPORT_SCREEN_ID = "2963";
    /**
     * Void-typed, so these only carry null and act as bare triggers for observers.
     */
    public final MutableLiveData<Void> closeEvent;
    public final MutableLiveData<Void> errorDialogEvent;
    public final ErrorManager errorManager;
    public final MutableLiveData<Void> navigationEvent;
    public final MutableLiveData<Void> retryEvent;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ErrorReportViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.errorManager = errorManager;
        this.errorDialogEvent = new MutableLiveData<>();
        this.retryEvent = new MutableLiveData<>();
        this.navigationEvent = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();
    }

    public final void logEvent(String event) {
        // Joins report id, screen id, event and page id with colons: event "retry" gives
        // "2962:2963:retry:1611", and a null event prints as null.
        String format = String.format(ERROR_REPORT_ID + ":" + ERROR_REPORT_SCREEN_ID + ":%s:" + ERROR_REPORT_PAGE_ID, Arrays.copyOf(new Object[]{event}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        BiLogger.logEvent(format);
    }
}
