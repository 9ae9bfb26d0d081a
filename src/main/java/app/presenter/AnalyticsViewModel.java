package app.presenter;

import app.landevex.BiLogger;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import errormapping.ErrorMapper;
import vaccination.CertificateType;

/**
 * Exposes one-shot screen events and sends named analytics events to BiLogger.
 */
public final class AnalyticsViewModel extends BaseViewModel {

    public final SingleLiveEvent2<CertificateType> analyticsEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> closeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> messageEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> titleEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> showEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> hideEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> retryEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> refreshEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> errorEvent = new SingleLiveEvent2<>();
    /**
     * Optional ids for tracked events. They are attached only when both label and value are
     * non-null.
     */
    public String label;
    public Integer value;

    static {
        new Holder(null);
    }


    public AnalyticsViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
    }

    /**
     * str must be non-null, and an empty name is ignored. With both ids set the event is logged
     * with them; otherwise only the name is logged.
     */
    public final void trackEvent(String str) {
        boolean z = true;
        if (str.length() <= 0) {
            z = false;
        }
        if (z) {
            if (this.label != null) {
                Integer num = this.value;
                if (num != null) {
                    // value is sent as decimal text, so 42 becomes "42".
                    BiLogger.logEventWithIds(str, String.valueOf(num), this.label);
                    return;
                }
            }
            BiLogger.logEvent(str);
        }
    }


    public static final class Holder {
        public Holder(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
