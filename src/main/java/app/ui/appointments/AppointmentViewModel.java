/*
 * View model for appointments, built around a GalsalinChoiceSelectionEntity. Its nested factory
 * captures every constructor argument so the Android view model provider can create it.
 * Construction publishes the initial selection and primes a summary state holder and the button
 * list from it. It also keeps the member code, the member id and the log path table that
 * openAppointment uses to record events.
 */
package app.ui.appointments;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import navigation.AppNavigator;

import app.appointments.tracking.CalendarLogPaths;

import app.landevex.BiLogger;

import app.buttons.ButtonListState;

import app.callbacks.ListenerDispatcher;

import errormapping.ErrorMapper;
import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import selection.GalsalinChoiceSelectionEntity;

import summary.SummaryStateHolder;

public final class AppointmentViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<GalsalinChoiceSelectionEntity> selection;

    public static final class AppointmentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final ErrorManager baseDeps;
        public final String memberId;
        public final CalendarLogPaths type;
        public final int memberCode;
        public final GalsalinChoiceSelectionEntity source;
        public final AppNavigator userRepository;
        public final ErrorMapper navigator;

        public AppointmentViewModelFactory(GalsalinChoiceSelectionEntity source, AppNavigator userRepository, CalendarLogPaths type, int memberCode, String memberId, ErrorManager baseDeps, ErrorMapper navigator) {
            this.source = source;
            this.userRepository = userRepository;
            this.type = type;
            this.memberCode = memberCode;
            this.memberId = memberId;
            this.baseDeps = baseDeps;
            this.navigator = navigator;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored. A request for any other view model class still yields an
            // AppointmentViewModel, which fails with ClassCastException where the caller uses it.
            return (T) new AppointmentViewModel(this.source, this.userRepository, this.type, this.memberCode, this.memberId, this.baseDeps, this.navigator);
        }
    }

    public CalendarLogPaths type;
    public SummaryStateHolder summaryStateHolder;

    public AppNavigator userRepository;

    public int memberCode;

    public String memberId;
    public ButtonListState buttonListState;

    public AppointmentViewModel(GalsalinChoiceSelectionEntity source, AppNavigator userRepository, CalendarLogPaths type, int memberCode, String memberId, ErrorManager baseDeps, ErrorMapper navigator) {
        super(baseDeps, navigator);
        this.userRepository = userRepository;
        this.type = type;
        this.memberCode = memberCode;
        this.memberId = memberId;
        this.loading = new MutableLiveData<>();
        MutableLiveData<GalsalinChoiceSelectionEntity> mutableLiveData = new MutableLiveData<>();
        this.selection = mutableLiveData;
        // setValue must run on the main thread, so this view model has to be constructed there.
        // Observers see the source selection as soon as they attach.
        mutableLiveData.setValue(source);
        SummaryStateHolder summaryStateHolder = new SummaryStateHolder();
        this.summaryStateHolder = summaryStateHolder;
        // The callback is attached before update runs, so anything update reports through it
        // already reaches this view model.
        summaryStateHolder.callback = new ListenerDispatcher(this, 25);
        summaryStateHolder.update(source.getServiceProvider(), this.userRepository);
        ButtonListState buttonListState = new ButtonListState();
        this.buttonListState = buttonListState;
        buttonListState.setNames(source.getButtonItems());
    }

    public final void openAppointment(CalendarLogPaths.CalendarLogEvent logEvent, boolean isEdit) {
        // isEdit picks the edit or the new-appointment source, and the pair of source and event
        // selects the log path. For example, isEdit false with a given event looks up that event
        // under GALSALIN_APPOINTMENT.
        String logEventName = this.type.findLogPath(isEdit ? CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT_EDIT : CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT, logEvent);
        // TextUtils.isEmpty treats null and an empty string alike, so either result skips logging.
        if (!TextUtils.isEmpty(logEventName)) {
            // The member code is logged as its decimal text, so code 7 is sent as "7" next to the
            // member id.
            BiLogger.logEventWithIds(logEventName, String.valueOf(this.memberCode), this.memberId);
        }
    }
}
