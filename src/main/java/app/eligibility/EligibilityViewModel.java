/*
 * Exposes eligibility state to the UI through five LiveData holders and forwards analytics events
 * to BiLogger. The constructor hands the error manager and mapper to BaseViewModel, keeps the
 * session store and log-path provider, and creates every holder empty, so readers see null until a
 * value is posted. isEligible reads the eligible holder, getConnectionStrength reads the store's
 * current session, and trackEvent resolves a log path before logging.
 */
package app.eligibility;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import app.landevex.BiLogger;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import app.appointments.tracking.CalendarLogPaths;
import timber.log.Timber;

public final class EligibilityViewModel extends BaseViewModel {

    public JuniperSessionStore eligibilityRepository;
    public CalendarLogPaths messageProvider;

    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<Boolean> eligibleLiveData;
    public MutableLiveData<String> titleLiveData;
    public MutableLiveData<String> messageLiveData;
    public MutableLiveData<String> buttonLiveData;

    public boolean eligible;
    public int statusCode;

    public EligibilityViewModel(
            final ErrorManager errorManager,
            final ErrorMapper mapper,
            final JuniperSessionStore eligibilityRepository,
            final CalendarLogPaths messageProvider) {
        super(errorManager, mapper);
        this.eligibilityRepository = eligibilityRepository;
        this.messageProvider = messageProvider;

        Timber.tag("EligibilityViewModel").log(Log.DEBUG, "Instance = %s", toString());

        loadingLiveData = new MutableLiveData<>();
        eligibleLiveData = new MutableLiveData<>();
        titleLiveData = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        buttonLiveData = new MutableLiveData<>();
    }

    public final ConnectionStrength getConnectionStrength() {
        // The session is read from the store on every call, so the result follows whatever session
        // the store holds at that moment.
        return eligibilityRepository.getSession().type;
    }

    public final boolean isEligible() {
        final Boolean value = eligibleLiveData.getValue();
        // A holder with no posted value yields null, which is reported as false instead of being
        // unboxed into a NullPointerException.
        return value != null ? value : false;
    }

    public final void trackEvent(final CalendarLogPaths.CalendarLogEvent event, final int code, final String text) {
        // The event is only logged when a log path is configured for it
        final String path = messageProvider.findLogPath(CalendarLogPaths.AppointmentSource.COMMON, event);
        if (!TextUtils.isEmpty(path)) {
            // The int code is passed as its decimal text, so 404 becomes "404".
            BiLogger.logEventWithIds(path, String.valueOf(code), text);
        }
    }

}
