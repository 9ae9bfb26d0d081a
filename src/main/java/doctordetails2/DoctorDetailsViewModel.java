/*
 * View model for a doctor-details screen that exposes a loading flag and logs calendar events. The
 * constructor creates a SummaryStateHolder and attaches a LoadingCallback before calling update
 * with the provider details and navigator. This way each loading result from that holder reaches
 * loadingLiveData. trackEvent looks up a log path for the COMMON appointment source and logs it
 * with the page index and page name. Factory stores the same seven arguments and passes them
 * unchanged into a new view model on each create call.
 */
package doctordetails2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import navigation.AppNavigator;
import serviceprovider.ExpandableServiceProviderDetails;
import summary.SummaryStateHolder;
import app.appointments.tracking.CalendarLogPaths;

public final class DoctorDetailsViewModel extends BaseViewModel {
    /**
     * Created without an initial value, so it holds null until the first loading result arrives.
     */
    public MutableLiveData<Boolean> loadingLiveData;
    public SummaryStateHolder loader;
    public CalendarLogPaths logPaths;
    public int pageIndex;
    public String pageName;

    public DoctorDetailsViewModel(ExpandableServiceProviderDetails expandableServiceProviderDetails, AppNavigator appNavigator, CalendarLogPaths calendarLogPaths, int pageIndex, String pageName, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.logPaths = calendarLogPaths;
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.loadingLiveData = new MutableLiveData<>();
        SummaryStateHolder summaryStateHolder = new SummaryStateHolder();
        this.loader = summaryStateHolder;
        // Attached before update so that any result update reports, even during the call itself,
        // reaches loadingLiveData.
        summaryStateHolder.callback = new LoadingCallback(this);
        summaryStateHolder.update(expandableServiceProviderDetails, appNavigator);
    }

    // Logs the event only when a log path is configured for it.
    public final void trackEvent(CalendarLogPaths.CalendarLogEvent calendarLogEvent) {
        String findLogPath = this.logPaths.findLogPath(CalendarLogPaths.AppointmentSource.COMMON, calendarLogEvent);
        // TextUtils.isEmpty is true for both null and "", so either skips logging.
        if (TextUtils.isEmpty(findLogPath)) {
            return;
        }
        // The page index is sent as text, for example 2 becomes "2".
        BiLogger.logEventWithIds(findLogPath, String.valueOf(this.pageIndex), this.pageName);
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public AppNavigator dispatcher;
        public final int index;
        public final String name;
        public ExpandableServiceProviderDetails repository;
        /**
         * tracker holds the ErrorMapper and useCase the ErrorManager. create passes useCase before
         * tracker to match the view model's constructor order.
         */
        public final ErrorMapper tracker;
        public final ErrorManager useCase;
        public final CalendarLogPaths textSource;

        public Factory(ExpandableServiceProviderDetails expandableServiceProviderDetails, AppNavigator appNavigator, CalendarLogPaths calendarLogPaths, int index, String name, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.repository = expandableServiceProviderDetails;
            this.dispatcher = appNavigator;
            this.textSource = calendarLogPaths;
            this.index = index;
            this.name = name;
            this.useCase = errorManager;
            this.tracker = errorMapper;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            // Always builds a DoctorDetailsViewModel whatever class is asked for. The unchecked
            // cast only succeeds in use when cls is DoctorDetailsViewModel or a supertype.
            return (T) new DoctorDetailsViewModel(this.repository, this.dispatcher, this.textSource, this.index, this.name, this.useCase, this.tracker);
        }
    }
}
