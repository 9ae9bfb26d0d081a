/*
 * Holds the state of a server-driven step dialog. The constructor picks a title, checks the
 * supplied eligibility, and either maps the first step through handleStep or stops in the
 * ELIGIBILITY state. User answers go through selectOption or requestDate to sendStep, which posts
 * the next-step request with the session id of the first step. handleStep turns each step into
 * fields such as screenMessage and buttons, plus a dialogState, navigation or error value for the
 * view. The request in flight is kept in pendingRequest and disposed in onCleared.
 */
package galrito;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointment6.Eligibility;
import app.appointments3.AppointmentParams;
import app.landevex.BiLogger;
import app.callbacks2.ResponseCallback;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.datetimeformat.DisplayFormat;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import app.family.CallbackConsumer;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;
import app.galsalin.GalsalinRepository;
import app.ui.base.StatusViewModel;

import appointment.BubblesFinder;

import bubbledialog.Bubble;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.galsalin.AppointmentStep;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepRequestBody;
import com.renletix.obnetec.api.model.galsalin.GalsalinButton;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.api.model.galsalin.GalsalinOptions;
import com.renletix.obnetec.api.model.galsalin.OptionsStep;
import com.renletix.obnetec.api.model.galsalin.ScreenWithBottomButtonStep;

import io.reactivex.internal.disposables.DisposableHelper;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import serviceprovider.ExpandableServiceProviderDetails;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Date;

public final class GalsalinDialogViewModel extends StatusViewModel {
    /**
     * The screen to show, published through dialogState; the constructor and handleStep choose
     * among these values.
     */
    public enum DialogState {
        ELIGIBILITY, CHOICE_SELECTION, APPOINTMENT, FIELD_INPUT, DATE, HOUR, DATE_HOUR, FINISH, SUMMARY, TIME_LINE, BUBBLES
    }

    public final GalsalinRepository dialogApi;

    public final boolean eligibilityMode;
    /**
     * The last request started by sendStep; each call replaces it.
     */
    public LambdaObserver pendingRequest;
    public final ExpandableServiceProviderDetails sessionRepository;
    public final AppointmentParams patientInfo;
    public JuniperSessionStore userSession;
    public BubblesFinder stepMapper;

    public String title;
    public String screenMessage;
    public String buttonText;
    public int insuranceType;
    /**
     * Taken from the first step and sent with every later request.
     */
    public String sessionId;
    public GalsalinDialogStep currentStep;


    /**
     * Set only by options steps, so getButtonTexts and selectOption need an options step first or
     * they meet a null list.
     */
    public ArrayList<GalsalinButton> buttons;
    public Date selectedDate;

    public SingleLiveEvent2<Boolean> loading = new SingleLiveEvent2<>();
    /**
     * Carries an empty string for eligibility failures without text, and "galsalinErrorCode" for
     * failed steps. Failure text itself goes to errorText.
     */
    public SingleLiveEvent2<String> errorMessage = new SingleLiveEvent2<>();
    public SingleLiveEvent2<DialogState> dialogState = new SingleLiveEvent2<>();
    public AppointmentStep appointmentStep;

    public SingleLiveEvent2<Void> backEvent = new SingleLiveEvent2<>();
    public SingleLiveEvent2<Void> dismissEvent = new SingleLiveEvent2<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    /**
     * Set by an end step when stepMapper finds a bubble for the profession areas.
     */
    public final MutableLiveData<Bubble> navigation = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> retryEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> finishEvent = new SingleLiveEvent2<>();
    /**
     * True only while the current step is an options step showing a summary.
     */
    public boolean optionsShown;
    /**
     * Recomputed only on summary steps, so it keeps its old value through other steps.
     */
    public boolean hasVtError;

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public GalsalinDialogViewModel(ResourceHelper resourceProvider, GalsalinRepository dialogApi, ExpandableServiceProviderDetails sessionRepository, Eligibility eligibility, AppointmentParams patientInfo, GalsalinDialogStep step, boolean eligibilityMode, ErrorManager tokenProvider1, ErrorMapper globalErrorManager, JuniperSessionStore userSession, BubblesFinder stepMapper) {
        super(tokenProvider1, globalErrorManager);
        start();
        this.dialogApi = dialogApi;
        this.sessionRepository = sessionRepository;
        this.patientInfo = patientInfo;
        this.sessionId = step.getSessionId();
        this.currentStep = step;
        this.eligibilityMode = eligibilityMode;
        this.userSession = userSession;
        this.stepMapper = stepMapper;

        // The doctor id fills the title pattern, and eligibilityMode picks which of the two
        // patterns is used.
        String doctorName = patientInfo.getDoctorId();
        if (eligibilityMode) {
            title = resourceProvider.getStringFormatted(R.string.title_personal_eligibility_screen, doctorName);
        } else {
            title = resourceProvider.getStringFormatted(R.string.title_medical_request_eligibility_screen, doctorName);
        }

        insuranceType = patientInfo.getSlotCount();

        boolean proceedFurther = true;
        // A null eligibility lets the dialog proceed. An ineligible result stops it unless a
        // waived code applies.
        if (eligibility != null) {
            proceedFurther = eligibility.isEligible();
            if (!proceedFurther) {
                String message = "";
                if (eligibility.getResultsList() != null && eligibility.getResultsList().size() > 0) {
                    // Every result is visited. The first non-empty description becomes the
                    // message, and a waived code on any result allows proceeding. Example: results
                    // (" 9500 ", no text) and (another code, "X") for a strong member give
                    // errorText "X" and still run handleStep.
                    for (Eligibility.Result result : eligibility.getResultsList()) {
                        // These result codes are waived for strongly authenticated members
                        if (result.getCode().trim().equals("9500") || result.getCode().trim().equals("1021")) {
                            if (getMemberLevel() == ConnectionStrength.STRONG) {
                                proceedFurther = true;
                            }
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = result.getDecsription();
                        }
                    }

                    // Found text goes to errorText; otherwise errorMessage gets an empty string.
                    // Either happens even when a waived code lets the dialog go on.
                    if (TextUtils.isEmpty(message)) {
                        this.errorMessage.setValue("");
                    } else {
                        errorText.setValue(message);
                    }
                } else {
                    this.errorMessage.setValue("");
                }
            }
        }

        // When the dialog does not proceed, loading is cleared here because no request is made.
        if (proceedFurther) {
            handleStep(currentStep);
        } else {
            loading.setValue(false);
            dialogState.setValue(DialogState.ELIGIBILITY);
        }
    }

    public final void trackLink(String link) {
        // Null or empty links are not logged. The ids are attached only when the doctor code
        // exists and the clinic id is not -1.
        if (!AppUtils.isNullOrEmpty(link)) {
            String code = patientInfo.getDoctorCode();
            int id = patientInfo.getClinicId();
            if (code != null && id != -1) {
                BiLogger.logEventWithIds(link, String.valueOf(id), code);
            } else {
                BiLogger.logEvent(link);
            }
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing stops the request's callbacks from touching LiveData after the view model is
        // gone.
        if (pendingRequest != null) {
            DisposableHelper.dispose(this.pendingRequest);
        }
    }


    public final void setScreenMessage(GalsalinDialogStep step) {
        // Valid only for steps that are ScreenWithBottomButtonStep; the field, date, hour and
        // date_hour cases of handleStep rely on that.
        ScreenWithBottomButtonStep stepButton = ((ScreenWithBottomButtonStep) step);
        screenMessage = stepButton.getMessage();
        buttonText = stepButton.getButtonText();
    }


    public final ConnectionStrength getMemberLevel() {
        // Reads the connection strength of the current session, which the eligibility waiver
        // compares against STRONG.
        return userSession.getSession().type;
    }

    public final ArrayList<String> getButtonTexts() {
        // Keeps the order of buttons, so a position in the returned list is the one selectOption
        // expects.
        ArrayList<String> txts = new ArrayList<>(buttons.size());
        for (GalsalinButton b : buttons) {
            txts.add(b.getButtonText());
        }
        return txts;
    }

    /**
     * Maps one server step to view state. optionsShown is reset on every step. An unknown step
     * type changes no state but still clears loading. A failed step leaves loading as it was and
     * emits "galsalinErrorCode" as errorMessage.
     */
    public final void handleStep(GalsalinDialogStep response) {
        GalsalinOptions odOptions;
        this.currentStep = response;
        optionsShown = false;
        if (response.isSuccess()) {
            // A switch on a null String throws NullPointerException, so successful steps must
            // carry a step type.
            switch (response.getStepType()) {
                case "options":
                    // Options without an appointment date and hour ask for a choice; with one they
                    // show a summary. In the summary case the step's error message must be
                    // non-null, since it is searched for "VT000GH".
                    if (response.getAppointmentDateAndHour() == null) {
                        odOptions = ((OptionsStep) response).getOptions();
                        this.screenMessage = odOptions.getTitle();
                        this.buttons = odOptions.getButtonList();
                        dialogState.setValue(DialogState.CHOICE_SELECTION);
                    } else {
                        odOptions = ((OptionsStep) response).getOptions();
                        this.screenMessage = odOptions.getTitle();
                        this.buttons = odOptions.getButtonList();
                        hasVtError = response.getErrorMessage().contains("VT000GH");
                        optionsShown = true;
                        dialogState.setValue(DialogState.SUMMARY);
                    }
                    break;
                case "field":
                    setScreenMessage(response);
                    dialogState.setValue(DialogState.FIELD_INPUT);
                    break;
                case "date":
                    setScreenMessage(response);
                    dialogState.setValue(DialogState.DATE);
                    break;
                case "hour":
                    setScreenMessage(response);
                    dialogState.setValue(DialogState.HOUR);
                    break;
                case "date_hour":
                    setScreenMessage(response);
                    dialogState.setValue(DialogState.DATE_HOUR);
                    break;
                case "appoint":
                    this.appointmentStep = (AppointmentStep) response;
                    dialogState.setValue(DialogState.APPOINTMENT);
                    break;
                case "end":
                    // An end step navigates to a matching bubble when one is found, and otherwise
                    // finishes the dialog.
                    Bubble bubble = stepMapper.findBubble(sessionRepository.getProfessionAreaList());
                    if (bubble != null) {
                        this.navigation.setValue(bubble);
                    } else {
                        this.dialogState.setValue(DialogState.FINISH);
                    }
                    break;
            }
            loading.setValue(false);
        } else {
            errorMessage.setValue("galsalinErrorCode");
        }
    }

    public final void selectOption(int position, ErrorDialogAction retry) {
        // position indexes the buttons of the last options step; a position out of range throws.
        GalsalinButton btn = buttons.get(position);
        sendStep(new NextDialogStepRequestBody(sessionId, "YOUR_DIALOG_API_KEY", btn.getButtonCode()), retry);
    }

    public final void requestDate(DisplayFormat type, Date date) {
        // Each DisplayFormat becomes a fixed-width string: DATE_ONLY gives 8 characters, TIME_ONLY
        // 4 and TIME_AND_DATE 12. Any other value sends a null step. No retry action is passed,
        // unlike selectOption.
        String step = null;
        switch (type) {
            case DATE_ONLY:
                step = FormatUtils.formatDateHebrew(date, "yyyyMMdd");
                break;
            case TIME_ONLY:
                step = FormatUtils.formatDateHebrew(date, "HHmm");
                break;
            case TIME_AND_DATE:
                step = FormatUtils.formatDateHebrew(date, "yyyyMMddHHmm");
                break;
        }
        sendStep(new NextDialogStepRequestBody(sessionId, "YOUR_DIALOG_API_KEY", step), null);
    }

    public final void sendStep(NextDialogStepRequestBody body, ErrorDialogAction retry) {
        // Loading is raised before subscribing. The request runs on the io scheduler and results
        // return on the main thread, where LiveData.setValue must be called. Results go to
        // ResponseCallback and errors to CallbackConsumer along with the retry action, which may
        // be null.
        loading.setValue(true);
        pendingRequest = (LambdaObserver) dialogApi.getNextDialogStep(patientInfo.getClinicId(), patientInfo.getDoctorCode(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(this, 18), new CallbackConsumer(this, retry, 5));
    }

    /**
     * Keeps the constructor arguments so the provider can build the view model later, re-running
     * the eligibility check and the first step on each build.
     */
    public static final class GalsalinDialogViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final ResourceHelper resources;
        public final GalsalinRepository dialogApi;

        public final ExpandableServiceProviderDetails sessionRepository;
        public final Eligibility eligibility;
        public final AppointmentParams patientInfo;
        public final GalsalinDialogStep step;
        public final boolean eligibilityMode;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final JuniperSessionStore userSession;
        public final BubblesFinder stepMapper;

        public GalsalinDialogViewModelFactory(ResourceHelper resources, GalsalinRepository dialogApi, ExpandableServiceProviderDetails sessionRepository, Eligibility eligibility, AppointmentParams patientInfo, GalsalinDialogStep step, boolean eligibilityMode, ErrorManager errorManager, ErrorMapper globalErrorManager, JuniperSessionStore userSession, BubblesFinder stepMapper) {
            this.resources = resources;
            this.dialogApi = dialogApi;
            this.sessionRepository = sessionRepository;
            this.eligibility = eligibility;
            this.patientInfo = patientInfo;
            this.step = step;
            this.eligibilityMode = eligibilityMode;
            this.errorManager = errorManager;
            this.errorMapper = globalErrorManager;
            this.userSession = userSession;
            this.stepMapper = stepMapper;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds an GalsalinDialogViewModel, so callers must
            // request that class.
            return (T) new GalsalinDialogViewModel(resources, dialogApi, sessionRepository, eligibility, patientInfo, step, eligibilityMode, errorManager, errorMapper, userSession, stepMapper);
        }
    }
}
