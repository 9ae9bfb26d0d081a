/*
 * Loads a video appointment's eligibility and turns its status and the server time into one of six
 * waiting room states. It then publishes that state's screen content or one-shot event and logs an
 * analytics screen. joinWaitingRoom starts the request off the main thread. The result comes back
 * on the main thread to applyAppointmentState, and any failure goes to failWithTechnicalError. The
 * isFirstLoad flag, shared by applyAppointmentState, sendFirstScreenEvent and
 * failWithTechnicalError, makes sure the first screen log is sent once.
 */
package videocall.waitingroom;

import androidx.lifecycle.MutableLiveData;

import app.video2.VideoAppointmentDetails;

import appointment.model2.CodeProvider;

import app.ui.base.BaseViewModel;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common2.DateUtils;
import app.common2.ResourceHelper;

import kotlin.jvm.internal.Intrinsics;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import livedata.SingleLiveEvent2;

import member.Gender;

import app.video.VideoAppointmentData;

import app.memberdata.MemberDataRepository;

import kotlin.Pair;
import kotlin.Unit;

import servertime.ServerTimeHolder;

import refund.ToolbarAction;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the video call waiting room: loads the appointment, derives the
 * waiting room state from its status and the server time, and publishes
 * the matching screen content and analytics events.
 */
public final class VideoCallWaitingRoomViewModel extends BaseViewModel {
    public static final int DEFAULT_INT = 0;

    public static final int DEFAULT_STATE = 0;

    static {
        new Companion(null);
    }

    public final MemberDataRepository waitingRoomRepository;

    public final CodeProvider tokenHolder;

    public final ServerTimeHolder serverTimeHolder;

    public final ResourceHelper resourceProvider;

    /**
     * Holds the in-flight eligibility request so onCleared can cancel it.
     */
    public final CompositeDisposable disposables;

    public final MutableLiveData<Boolean> loadingLiveData;

    public final MutableLiveData<VideoAppointmentData> screenStateLiveData;

    public final MutableLiveData<ToolbarAction> toolbarButtonLiveData;

    public final SingleLiveEvent2<Unit> refreshEvent;

    public final SingleLiveEvent2<Unit> dismissEvent;
    /** Closes the waiting room (its dialog's button). */
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();

    /**
     * Carries a pair of string resource ids, the greeting title and then the text, for the
     * unavailable state.
     */
    public final SingleLiveEvent2<Pair<Integer, Integer>> greetingResIdsEvent;

    public final SingleLiveEvent2<Unit> hideSubtitleEvent;

    public final SingleLiveEvent2<Unit> hideHeaderEvent;

    public final SingleLiveEvent2<Unit> startTimerEvent;

    public int appointmentId;

    /**
     * Must be set before joinWaitingRoom is called. While it is null, the analytics helpers fall
     * back to logging without ids.
     */
    public String memberId;

    public String memberName;

    public boolean isAppointmentTimeReached;

    /**
     * True until sendFirstScreenEvent runs once; it decides whether waiting room and doctor delay
     * screens are logged by applyAppointmentState or by sendFirstScreenEvent.
     */
    public boolean isFirstLoad;

    // 1 waiting room, 2 doctor delay, 3 unavailable, 4 missed appointment, 5 link expired, 6 cancelled
    public int waitingRoomState;

    public boolean isLoading;

    public VideoCallWaitingRoomViewModel(ErrorManager errorManager, ErrorMapper errorMapper, MemberDataRepository videoCallWaitingRoomRepository, CodeProvider tokenHolder, ServerTimeHolder serverTimeHolder, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(videoCallWaitingRoomRepository, "videoCallWaitingRoomRepository");
        Intrinsics.checkNotNullParameter(tokenHolder, "tokenHolder");
        Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.waitingRoomRepository = videoCallWaitingRoomRepository;
        this.tokenHolder = tokenHolder;
        this.serverTimeHolder = serverTimeHolder;
        this.resourceProvider = resourceProvider;
        this.disposables = new CompositeDisposable();
        this.loadingLiveData = new MutableLiveData<>();
        this.screenStateLiveData = new MutableLiveData<>();
        this.toolbarButtonLiveData = new MutableLiveData<>();
        this.refreshEvent = new SingleLiveEvent2<>();
        this.dismissEvent = new SingleLiveEvent2<>();
        this.greetingResIdsEvent = new SingleLiveEvent2<>();
        this.hideSubtitleEvent = new SingleLiveEvent2<>();
        this.hideHeaderEvent = new SingleLiveEvent2<>();
        this.startTimerEvent = new SingleLiveEvent2<>();
        this.isFirstLoad = true;
        this.waitingRoomState = 1;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * The loading flag is raised before the request starts, and both the success path and the
     * failure path lower it again.
     */
    public final void joinWaitingRoom(String memberToken) {
        this.isLoading = true;
        this.loadingLiveData.setValue(Boolean.TRUE);
        // appointmentId is an int field, so an id that was never set is sent as "0".
        String appointmentIdText = String.valueOf(appointmentId);
        String currentMemberId = memberId;
        // A missing memberId throws here, before any request is made, instead of sending a null
        // id.
        if (currentMemberId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
        Single request = waitingRoomRepository
                .getMemberEligibility(memberToken, appointmentIdText, currentMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The error callback ignores the thrown error and always reports the same fixed message.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                response -> applyAppointmentState((VideoAppointmentDetails) response),
                error -> failWithTechnicalError("Failed to fetch appointment state ")
        );
        request.subscribe(observer);
        // Adding the observer to disposables lets onCleared dispose it, so a late response cannot
        // reach LiveData after the model is cleared.
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Whole minutes from the server time to date, truncated; negative once date has passed. Returns
     * 0 when the server time or date is missing.
     */
    public final int minutesUntil(Date date) {
        Date now = serverTimeHolder.getServerTime();
        if (now == null || date == null) return 0;
        return (int) ((date.getTime() - now.getTime()) / 60000L);
    }

    /**
     * Whole minutes the server time is past date, truncated. It returns 0 when the server time or
     * date is missing, or when date is still in the future. Example: an appointment 20 minutes ago
     * gives 1,200,000 ms / 60 = 20,000, then / 1000 = 20.
     */
    public final int minutesSinceAppointment(Date date) {
        Date now = serverTimeHolder.getServerTime();
        if (now == null) return 0;

        Integer minutes = null;
        if (date != null && date.getTime() <= now.getTime()) {
            minutes = Integer.valueOf((int) (((now.getTime() - date.getTime()) / 60L) / 1000L));
        }

        if (minutes != null) {
            return minutes.intValue();
        }
        return 0;
    }

    /**
     * Runs on the main thread with the eligibility response. It works in three steps: it picks a
     * state from the status ordinal and the timing, it logs that state's screen, and it then
     * pushes the content or the one-shot event for that state.
     */
    public final void applyAppointmentState(VideoAppointmentDetails appointment) {
        this.isLoading = false;
        this.loadingLiveData.setValue(Boolean.FALSE);

        // Every timing rule below needs the server time, so without it the flow ends in a
        // technical error instead of choosing a state.
        if (serverTimeHolder.getServerTime() == null) {
            failWithTechnicalError("Failed to fetch server time ");
            return;
        }

        Date appointmentDate = appointment.getAppointmentStartDate();
        int minutesDifference = minutesSinceAppointment(appointmentDate);

        int newState;
        switch (appointment.getStatus().ordinal()) {
            // Ordinal 0: more than 15 minutes past the start gives state 4, the missed
            // appointment; 15 or fewer gives state 1. Example: 16 minutes late gives 4, and
            // exactly 15 gives 1.
            case 0:
                if (minutesDifference > 15) {
                    newState = 4;
                } else {
                    newState = 1;
                }
                break;
            // Ordinal 1: more than 15 minutes past the start gives state 2, the doctor delay;
            // otherwise the plain waiting room, state 1.
            case 1:
                if (minutesDifference > 15) {
                    newState = 2;
                } else {
                    newState = 1;
                }
                break;
            case 2:
                // The server time is read again here, and a null read falls into state 3.
                Date serverTime = serverTimeHolder.getServerTime();
                // State 5 (link expired) only when DateUtils.isAfterDay(serverTime,
                // appointmentDate) returns true; otherwise state 3 (unavailable).
                if (serverTime == null || !DateUtils.isAfterDay(serverTime, appointmentDate)) {
                    newState = 3;
                } else {
                    newState = 5;
                }
                break;
            case 3:
                newState = 6;
                break;
            default:
                // Any ordinal above 3 throws rather than leaving the state unset.
                throw new NoWhenBranchMatchedException();
        }

        this.waitingRoomState = newState;

        // Before the first screen event is sent, the waiting room states are reported by sendFirstScreenEvent
        switch ((newState - 1)) {
            case 0:
                // On first load this log is skipped because sendFirstScreenEvent, called in the
                // next switch, sends the same screen; logging it here too would report it twice.
                if (!isFirstLoad) {
                    sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_SCREEN);
                }
                break;
            case 1:
                if (!isFirstLoad) {
                    sendVideoCallEvent(ScreenCode.VIDEO_CALL_DOCTOR_DELAY);
                }
                break;
            case 2:
                // States 3 to 6 are logged on every load, first or not. They also leave
                // isFirstLoad true, because only states 1 and 2 call sendFirstScreenEvent.
                sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_UNAVAILABLE);
                break;
            case 3:
                sendVideoCallEvent(ScreenCode.VIDEO_CALL_MISSED_APPOINTMENT);
                break;
            case 4:
                sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_LINK_EXPIRED);
                break;
            case 5:
                sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_APPOINTMENT_CANCELLED);
                break;
            default:
                break;
        }

        switch ((waitingRoomState - 1)) {
            case 0:
            case 1:
                sendFirstScreenEvent();

                // State 2 (doctor delay) uses the first icon, and state 1 uses the second.
                int iconResId = (waitingRoomState == 2 ? R.drawable.ic_video_call_waiting_room : R.drawable.ic_video_call_waiting_room_2);

                String memberName = appointment.getMemberFirstName();
                String greetingTitle;
                // A null or empty first name gives the plain greeting; otherwise the name is
                // formatted into the second greeting string.
                if (memberName == null || memberName.length() == 0) {
                    greetingTitle = resourceProvider.getString(R.string.video_call_waiting_room_greeting_title);
                    Intrinsics.checkNotNullExpressionValue(greetingTitle, "{\n            resourcePr\u2026greeting_title)\n        }");
                } else {
                    greetingTitle = resourceProvider.getStringFormatted(R.string.video_call_waiting_room_greeting_title_2, memberName);
                    Intrinsics.checkNotNullExpressionValue(greetingTitle, "{\n            resourcePr\u2026at, memberName)\n        }");
                }

                String gender = appointment.getPractitionerGender();
                // Only "female", in any letter case, counts as female here; null or any other
                // value is treated as male.
                boolean isFemale = kotlin.text.StringsKt.equals(gender, "female", true);
                Gender genderType = isFemale ? Gender.FEMALE : Gender.MALE;

                String contentText;
                // State 2 picks its text by gender. State 1 has its own female text, and male
                // state 1 falls through to the last, default text.
                if (genderType == Gender.MALE && waitingRoomState == 2) {
                    contentText = resourceProvider.getString(R.string.video_call_waiting_room_content_text_2);
                    Intrinsics.checkNotNullExpressionValue(contentText, "{\n                resour\u2026_text_male)\n            }");
                } else if (genderType == Gender.FEMALE && waitingRoomState == 2) {
                    contentText = resourceProvider.getString(R.string.video_call_waiting_room_content_text);
                    Intrinsics.checkNotNullExpressionValue(contentText, "{\n                resour\u2026ext_female)\n            }");
                } else if (genderType == Gender.FEMALE && waitingRoomState == 1) {
                    contentText = resourceProvider.getString(R.string.video_call_waiting_room_content_text_3);
                    Intrinsics.checkNotNullExpressionValue(contentText, "{\n                resour\u2026ext_female)\n            }");
                } else {
                    contentText = resourceProvider.getString(R.string.video_call_waiting_room_content_text_4);
                    Intrinsics.checkNotNullExpressionValue(contentText, "resourceProvider.getStri\u2026ctor_awareness_text_male)");
                }

                String protocolText = resourceProvider.getString(R.string.video_call_waiting_room_protocol_text);
                String displayName = appointment.getPractitionerNameToDisplay();
                String specialization = appointment.getSpecialization();
                Date startDate = appointment.getAppointmentStartDate();
                Intrinsics.checkNotNullExpressionValue(protocolText, "protocolText");

                // The content holds the icon, greeting, text, protocol text, practitioner name,
                // specialization and start date.
                screenStateLiveData.setValue(new VideoAppointmentData(
                        iconResId,
                        greetingTitle,
                        contentText,
                        protocolText,
                        displayName,
                        specialization,
                        startDate
                ));
                break;

            case 2:
                String genderCode = appointment.getPractitionerGender();
                // Here a null gender counts as "MALE", and any value other than "MALE" (ignoring
                // case) counts as female. So a value such as "other" maps to female in this branch
                // but to male in the branch above.
                if (genderCode == null) {
                    genderCode = "MALE";
                }
                Gender genderType2 = !kotlin.text.StringsKt.equals(genderCode, "MALE", true) ? Gender.FEMALE : Gender.MALE;

                int greetingTitleResId;
                int greetingTextResId;
                // Ordinals 0 and 2 share the text_4 and text_2 pair, and ordinal 1 uses text_3 and
                // text.
                switch (genderType2.ordinal()) {
                    case 0:
                        greetingTitleResId = R.string.video_call_waiting_room_text_4;
                        greetingTextResId = R.string.video_call_waiting_room_text_2;
                        break;
                    case 1:
                        greetingTitleResId = R.string.video_call_waiting_room_text_3;
                        greetingTextResId = R.string.video_call_waiting_room_text;
                        break;
                    case 2:
                        greetingTitleResId = R.string.video_call_waiting_room_text_4;
                        greetingTextResId = R.string.video_call_waiting_room_text_2;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                greetingResIdsEvent.setValue(new Pair<>(greetingTitleResId, greetingTextResId));
                break;

            case 3:
                // States 4, 5 and 6 post only an event with no payload, and none of them sets
                // screenStateLiveData.
                dismissEvent.setValue(null);
                break;

            case 4:
                hideSubtitleEvent.setValue(null);
                break;

            case 5:
                hideHeaderEvent.setValue(null);
                break;

            default:
                break;
        }
    }

    public final void sendAnalyticsEvent(String eventId) {
        // An empty event id is ignored. A memberId that is set adds the appointment id and member
        // id to the log.
        if (eventId.length() == 0) return;

        if (this.memberId != null) {
            BiLogger.logEventWithIds(eventId, String.valueOf(appointmentId), this.memberId);
        } else {
            BiLogger.logEvent(eventId);
        }
    }

    public final void sendVideoCallEvent(ScreenCode screen) {
        // With no memberId, the screen is logged without ids instead of failing.
        if (this.memberId != null) {
            BiLogger.setCurrentScreen(
                    FeatureModule.HYBRID_VIDEO,
                    screen,
                    String.valueOf(appointmentId),
                    this.memberId
            );
        } else {
            BiLogger.logScreen(FeatureModule.HYBRID_VIDEO, screen);
        }
    }

    public final void sendFirstScreenEvent() {
        // Runs at most once per instance, because the flag is cleared before the switch, even when
        // the state is 3 to 6 and nothing is logged.
        if (!isFirstLoad) return;

        isFirstLoad = false;
        // Only states 1 and 2 produce a first screen log.
        switch ((waitingRoomState - 1)) {
            case 0:
                sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_SCREEN);
                break;
            case 1:
                sendVideoCallEvent(ScreenCode.VIDEO_CALL_DOCTOR_DELAY);
                break;
        }
    }

    public final void failWithTechnicalError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        isLoading = false;
        loadingLiveData.setValue(Boolean.FALSE);

        // On a first-load failure, waitingRoomState is still its starting value 1, so the waiting
        // room screen is logged before the error is handled.
        sendFirstScreenEvent();
        // The error is passed to handleError with the exit-activity action.
        handleError(
                new TechnicalException(errorMessage),
                ErrorDialogAction.EXIT_ACTIVITY
        );
    }
}
