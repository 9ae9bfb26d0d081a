/*
 * Holds the state of an appointment-details screen. init, called once after construction, turns
 * the screen arguments into an AppointmentDetails and an AppointmentScreenState, which it posts to
 * screenStateLiveData. It also keeps the arguments, which addToCalendar later reads when it logs
 * an event. setContentType publishes which kind of content the screen shows. The constructor
 * creates the one-shot error, message and dismiss events and hands the ErrorManager and
 * ErrorMapper to BaseViewModel.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.appointment4.AppointmentArgs;
import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.AppointmentDetails;
import app.appointment4.AppointmentDetails2;
import app.appointment4.AppointmentScreenState;
import app.landevex.BiLogger;
import app.calendar.AppointmentTitleFormatter;
import app.common2.AppUtils;
import app.dispatch2.CallbackDispatcher;
import errormapping.ErrorMapper;
import navigation.AppNavigator;
import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import links.ProviderSite;

import ui.visitinstructions.VisitInstructionsText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class AppointmentViewModel extends BaseViewModel {
    public final VisitInstructionsText stateHolder;
    public final SingleLiveEvent2<String> errorEvent;
    public AppointmentTitleFormatter dateFormatter;
    public final SingleLiveEvent2<Void> dismissEvent;
    public final SingleLiveEvent2<ProviderSite> messageEvent;
    public AppointmentArgs appointmentArgs;
    public String sessionId;
    public AppointmentDetails appointment;
    public AppNavigator navigator;
    public boolean isLoading;
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<ContentType> contentTypeLiveData = new MutableLiveData<>();
    public final MutableLiveData<AppointmentScreenState> screenStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<AppointmentCalendarEntity> actionLiveData = new MutableLiveData<>();
    public int retryCount;
    public final MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();

    /**
     * The live events are created here, so they exist and can be observed as soon as the view
     * model is built, before init runs.
     */
    public AppointmentViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        new SingleLiveEvent2<>();
        this.errorEvent = new SingleLiveEvent2<>();
        this.messageEvent = new SingleLiveEvent2<>();
        this.dismissEvent = new SingleLiveEvent2<>();
        stateHolder = new VisitInstructionsText(new CallbackDispatcher(this, 21));
    }

    /** Takes the screen's arguments and the helpers that act for it, and shows the appointment; the fragment calls it once. */
    public final void init(AppointmentArgs appointmentArgs, AppNavigator navigator, AppointmentTitleFormatter dateFormatter) {
        this.appointmentArgs = appointmentArgs;
        this.navigator = navigator;
        this.dateFormatter = dateFormatter;
        // The details show the appointment as the timeline has it, dated as the regular future appointment's are; the
        // call is offered when the clinic has a phone.
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts at the current time in the default zone. Setting it to the
        // appointment date makes it the one source for the details object and for both formatted
        // strings below.
        calendar.setTime(appointmentArgs.getAppointmentDate());
        List<String> phones = appointmentArgs.getProviderPhone();
        // Only the first number is used: a list of "A" and "B" gives "A". A null or empty list
        // gives null.
        String phone = phones == null || phones.isEmpty() ? null : phones.get(0);
        this.appointment = new AppointmentDetails(appointmentArgs.getVisitType(), appointmentArgs.getMemberId(), null, null,
                appointmentArgs.getAppointmentId(), appointmentArgs.getSubsidiaryName(), null, null, phone, null, null, calendar, null);
        AppointmentDetails2 details = new AppointmentDetails2();
        details.visitDescription = appointmentArgs.getVisitDescription();
        details.subsidiaryDetails = appointmentArgs.getSubsidiaryName();
        // Both strings use the device's default locale. The date is a two-digit day, month and
        // year separated by slashes, and the hour is 24-hour hours and minutes.
        details.date = new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(calendar.getTime());
        details.hour = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());
        AppointmentScreenState state = new AppointmentScreenState();
        state.details = details;
        state.showCall = phone != null;
        // A phone "A" gives the subtitle "tel:A", a dialler URI. Without a phone the subtitle
        // stays null.
        state.subtitle = phone == null ? null : "tel:" + phone;
        // LiveData.setValue must run on the main thread, so init must be called from it; any
        // active observer receives this state at once.
        screenStateLiveData.setValue(state);
    }

    public final void addToCalendar(String eventName) {
        // A null or empty event name logs nothing.
        if (!AppUtils.isNullOrEmpty(eventName)) {
            StringBuilder sb = new StringBuilder();
            AppointmentArgs args = appointmentArgs;
            // Calling this before init leaves appointmentArgs null and throws an
            // uninitialized-property exception instead of logging.
            if (args == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appointmentArgs");
                throw null;
            }
            // The member id is turned into text through the StringBuilder, then logged with the
            // appointment id under the given event name.
            sb.append(args.getMemberId());
            BiLogger.logEventWithIds(eventName, sb.toString(), args.getAppointmentId());
        }
    }

    public final void setContentType(ContentType contentType) {
        // Replaces the current content type and notifies observers; as with setValue anywhere,
        // this must run on the main thread.
        contentTypeLiveData.setValue(contentType);
    }

    public enum ContentType {
           EMPTY,LINK,TEXT
    }

    public static final class ConstructorTag {
        public ConstructorTag(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final int CURRENT_VERSION = 0;

    static {
        new ConstructorTag(null);
    }
}
