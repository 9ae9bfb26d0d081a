/*
 * Keeps the state of a time slot booking screen: the chosen consultant, time, year and member id,
 * display flags, and the one-shot events the view observes. The eligibility answer for a slot
 * arrives through onBookingReceived, which passes it to BookingResultConsumer. That consumer reads
 * the selection fields and the user repository from here, and writes back through loadingState,
 * confirmSlotEvent and handleError. Errors arriving through onError go to CallbackDispatcher with
 * code 15. The selection fields must be filled in before an answer is delivered.
 */
package app.mitefen.booking;

import app.eligibility2.MiteFenConsultant;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;

import app.refund.MiteFenRepository;

import app.refundrequest.RefundTopicApi;

import app.ui.base.BaseViewModel;

import app.startup.CallbackDispatcher;

import kotlin.Pair;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import ui.popup.PopupData;
import ui.popup.PopupSummary;

public final class TimeSlotBookingViewModel extends BaseViewModel {
    public static final int DEFAULT_STATE;
    
    public final ErrorManager errorManager;
    
    public final RefundTopicApi miteFenRepository;
    
    public final MiteFenRepository ineligibilityHelper;
    
    public final FamilyMembersRepository userRepository;
    
    public final SingleLiveEvent<Void> bookingCompletedEvent;
    
    public final SingleLiveEvent<Void> bookingErrorEvent;
    
    public MiteFenConsultant selectedConsultant;
    
    public Calendar chosenTimeCalendar;
    
    public int selectedYear;
    
    public String memberIdNumber;
    
    public final SingleLiveEvent<Void> clearSelectionEvent;
    
    public final SingleLiveEvent<String> timeSlotEvent;
    
    public final SingleLiveEvent<Void> showCalendarEvent;
    
    public final SingleLiveEvent<Pair<MiteFenConsultant, Calendar>> confirmSlotEvent;
    
    public final SingleLiveEvent<Void> closeEvent;
    
    public final SingleLiveEvent<Void> retryEvent;
    
    public final SingleLiveEvent<String> dateEvent;
    
    public final SingleLiveEvent<Boolean> loadingState;
    
    public final SingleLiveEvent<String> messageEvent;
    
    public final SingleLiveEvent<Void> dismissEvent;
    
    public final SingleLiveEvent<Pair<PopupData, PopupSummary>> summaryEvent;
    
    public String selectedTime;
    
    public boolean isCalendarVisible;
    
    public boolean isTimeSelected;
    
    public boolean isDateSelected;

    /** Set once the time screen has set up this view model, so a recreated view keeps its choices. */
    public boolean isEligible;
    
    static {
        DEFAULT_STATE = 0;
        // A Companion instance is made here and not kept; the class has no members besides its
        // private constructor.
        new Companion();
    }
    
    public TimeSlotBookingViewModel(ErrorManager errorManager, ErrorMapper errorMapper,
            RefundTopicApi miteFenRepository, MiteFenRepository ineligibilityHelper,
            FamilyMembersRepository userRepository) {
        super(errorManager, errorMapper);
        this.errorManager = errorManager;
        this.miteFenRepository = miteFenRepository;
        this.ineligibilityHelper = ineligibilityHelper;
        this.userRepository = userRepository;
        bookingCompletedEvent = new SingleLiveEvent<>();
        bookingErrorEvent = new SingleLiveEvent<>();
        clearSelectionEvent = new SingleLiveEvent<>();
        timeSlotEvent = new SingleLiveEvent<>();
        showCalendarEvent = new SingleLiveEvent<>();
        confirmSlotEvent = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
        retryEvent = new SingleLiveEvent<>();
        dateEvent = new SingleLiveEvent<>();
        loadingState = new SingleLiveEvent<>();
        messageEvent = new SingleLiveEvent<>();
        dismissEvent = new SingleLiveEvent<>();
        summaryEvent = new SingleLiveEvent<>();
        // selectedTime starts as an empty string, not null; the other selection fields stay null
        // or zero until the screen sets them.
        selectedTime = "";
    }
    
    /**
     * Counts whole days from the given moment to now and accepts fewer than 1095. TimeUnit
     * truncates, so a moment 1094.9 days back gives 1094 and passes, while exactly 1095 days
     * fails. A moment in the future gives a negative count and also passes.
     */
    public final boolean isWithinThreeYears(Calendar calendar) {
        long elapsed = Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis();
        // 1095 days = 3 years
        Boolean isLessThan3Years = TimeUnit.MILLISECONDS.toDays(elapsed) < 1095L;
        return isLessThan3Years;
    }
    
    /** The eligibility answer for the chosen slot (see BookingResultConsumer). */
    public final void onBookingReceived(Object ineligibility) {
        // A new consumer is made for each answer. Index 0 selects the eligibility branch, so the
        // value must be an Ineligibility.
        new BookingResultConsumer(this, 0).accept(ineligibility);
    }

    public final void onError(Object error) {
        // Code 15 is the same code that BookingResultConsumer passes to SwitchCallback.
        new CallbackDispatcher(this, 15).accept(error);
    }

    public static final class Companion {
        
        private Companion() {
        }
    }
}
