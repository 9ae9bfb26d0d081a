/*
 * View model for the appointments submenu. It holds live data for title, message and timestamp,
 * plus one-shot events named referrals, pelriTix and finish. As soon as it is constructed, it asks
 * the files view model to indicate uploaded files for the given source. The nested factory keeps
 * the constructor arguments so ViewModelProvider can build the view model with them.
 */
package submenu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.buttons.ButtonListState;
import app.common2.ResourceHelper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import appointment.files.AppointmentFilesViewModel;
import livedata.SingleLiveEvent2;
import app.obligation.model.ObligationItemModel;
import model.memberfile.MemberUploadedFilesEntity;
import summary.SummaryStateHolder;
import app.appointments.tracking.SuccessLogPaths;

public final class AppointmentsSubMenuViewModel extends BaseViewModel {
    public ResourceHelper resourceProvider;
    public SuccessLogPaths analytics;
    public ButtonListState tracker;
    public ObligationItemModel actions;
    public SummaryStateHolder router;
    public MemberUploadedFilesEntity session;
    public String source;
    public MutableLiveData<String> title;
    public MutableLiveData<String> message;
    public MutableLiveData<Long> timestamp;
    public SingleLiveEvent2<Void> referralsEvent;
    public SingleLiveEvent2<Void> pelriTixEvent;
    public SingleLiveEvent2<Void> finishEvent;
    public AppointmentFilesViewModel sessionManager;

    public AppointmentsSubMenuViewModel(ErrorManager errorManager, ErrorMapper errorMapper, SuccessLogPaths successLogPaths, ResourceHelper resourceHelper, AppointmentFilesViewModel appointmentFilesViewModel, String source) {
        // The error manager and mapper go to the base view model; the other dependencies are
        // stored here.
        super(errorManager, errorMapper);
        this.session = null;
        // Defaulted to an empty string, then overwritten by the source argument, which may be
        // null.
        this.source = "";
        this.title = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.referralsEvent = new SingleLiveEvent2<>();
        this.pelriTixEvent = new SingleLiveEvent2<>();
        this.finishEvent = new SingleLiveEvent2<>();
        this.timestamp = new MutableLiveData<>();
        this.analytics = successLogPaths;
        this.resourceProvider = resourceHelper;
        this.sessionManager = appointmentFilesViewModel;
        this.source = source;
        // A null source becomes the empty string for this call only, while the field keeps null;
        // this call runs on every construction.
        appointmentFilesViewModel.indicateUploadedFiles(source == null ? "" : source, false);
    }

    /**
     * Passes its stored arguments unchanged to each view model it creates.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public SuccessLogPaths analyticsService;
        public AppointmentFilesViewModel sessionStore;
        public ResourceHelper provider;
        public String source;
        public final ErrorManager analyticsTracker;
        public final ErrorMapper actionsHandler;

        public Factory(ErrorManager errorManager, ErrorMapper errorMapper, SuccessLogPaths successLogPaths, ResourceHelper resourceHelper, AppointmentFilesViewModel appointmentFilesViewModel, String source) {
            this.analyticsTracker = errorManager;
            this.actionsHandler = errorMapper;
            this.provider = resourceHelper;
            this.analyticsService = successLogPaths;
            this.sessionStore = appointmentFilesViewModel;
            this.source = source;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and this always builds an AppointmentsSubMenuViewModel, so
            // requesting any other class fails with ClassCastException where the result is used.
            // Each call creates a new instance and repeats the constructor's uploaded-files call.
            return (T) new AppointmentsSubMenuViewModel(this.analyticsTracker, this.actionsHandler, this.analyticsService, this.provider, this.sessionStore, this.source);
        }
    }
}
