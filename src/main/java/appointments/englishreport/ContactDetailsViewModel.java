/*
 * Keeps the state of a form for editing a member's first name, last name and email, and reacts to
 * the outcome of the update requests. initialize fills the inputs once; later calls are ignored,
 * so any text already held by the inputs is kept. validateInput checks one field at a time and
 * paints its error or normal look. Once both update results arrive, onUpdateFinished either fires
 * errorEvent or raises visibilityState. sendMemberId logs an analytics event with both ids and
 * needs initialize to have stored a non-null memberId and a code other than -1 first. Otherwise it
 * reports a TechnicalException that closes the activity.
 */
package appointments.englishreport;

import app.common.StringBuilders;

import app.common2.AppUtils;
import app.common2.ResourceHelper;

import app.errordialog.ErrorDialogAction;

import app.ui.NameValidator;

import app.ui.base.BaseViewModel;

import app.ui.textinput.ColoredText;

import app.updatedetails.UpdateDetailsRemoteDataSource;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import errordialog.ErrorManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import textinput.SingleLineUiModel;

import familymembers2.GetAuthenticatedUserCustomerInfo;

import app.landevex.BiLogger;

import livedata.SingleLiveEvent2;

import errormapping.ErrorMapper;

import io.reactivex.disposables.CompositeDisposable;

public final class ContactDetailsViewModel extends BaseViewModel {
    /**
     * Set only by initialize; once true, every later initialize call leaves the ids, originalValue
     * and inputs as they are.
     */
    public boolean initialized;
    public String originalValue;
    public String memberId;
    public final UpdateDetailsRemoteDataSource updateDetailsRepository;
    public final GetAuthenticatedUserCustomerInfo refreshCustomerInfo;
    public final ResourceHelper resourceProvider;
    /**
     * Loader flag; onUpdateFinished and onUpdateFailed both reset it to false before doing
     * anything else.
     */
    public final MutableLiveData<Boolean> booleanState;
    /**
     * Raised to true by onUpdateFinished when at least one of the two results is false.
     */
    public final MutableLiveData<Boolean> visibilityState;
    /**
     * Fired by initialize when the incoming email is null or empty.
     */
    public final MutableLiveData<Void> emptyEvent;
    public final SingleLiveEvent2<Void> errorEvent;
    public SingleLineUiModel emailInput;
    public SingleLineUiModel firstNameInput;
    public SingleLineUiModel lastNameInput;
    public final CompositeDisposable disposables;
    /**
     * -1 means "no member code yet"; sendMemberId treats that value as missing.
     */
    public int memberIdCode;
    public static final int DEFAULT_VALUE = 0;

    static {
        new ContactDetailsViewModel.Companion(null);
    }

    public ContactDetailsViewModel(ErrorManager errorManager, ErrorMapper errorMapper, UpdateDetailsRemoteDataSource updateDetailsRepository, GetAuthenticatedUserCustomerInfo refreshCustomerInfo, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(updateDetailsRepository, "updateDetailsRepository");
        Intrinsics.checkNotNullParameter(refreshCustomerInfo, "refreshCustomerInfo");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.updateDetailsRepository = updateDetailsRepository;
        this.refreshCustomerInfo = refreshCustomerInfo;
        this.resourceProvider = resourceProvider;
        this.booleanState = new MutableLiveData<>();
        this.visibilityState = new MutableLiveData<>();
        this.emptyEvent = new MutableLiveData<>();
        this.errorEvent = new SingleLiveEvent2<>();
        this.disposables = new CompositeDisposable();
        // Starts at the -1 sentinel so that sendMemberId before initialize takes the error branch.
        this.memberIdCode = -1;
    }

    /**
     * Only the first call has any effect. Null names become empty strings so each NameValidator
     * gets non-null text. emailInput is created, empty and with no validator, only when email is
     * null or empty, and emptyEvent fires in that case.
     */
    public final void initialize(int memberIdCode, String memberId, String firstName, String lastName, String email, String value) {
        if (!this.initialized) {
            this.memberIdCode = memberIdCode;
            this.memberId = memberId;
            this.originalValue = value;
            this.firstNameInput = new SingleLineUiModel(firstName == null ? "" : firstName, new NameValidator());
            this.lastNameInput = new SingleLineUiModel(lastName == null ? "" : lastName, new NameValidator());
            if (AppUtils.isNullOrEmpty(email)) {
                this.emailInput = new SingleLineUiModel("", null);
                this.emptyEvent.setValue(null);
            }

            this.initialized = true;
        }

    }

    /**
     * Logs eventName with the member code as text and memberId when both are set. Otherwise it
     * builds a diagnostic message and hands a TechnicalException to handleError with
     * EXIT_ACTIVITY, so the screen closes.
     */
    public final void sendMemberId(String eventName) {
        if (this.memberId != null && this.memberIdCode != -1) {
            String memberIdText = String.valueOf(this.memberIdCode);
            String memberId = this.memberId;
            if (memberId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }

            BiLogger.logEventWithIds(eventName, memberIdText, memberId);
        } else {
            // For example, before initialize this yields "memberIdCode = -1, memberId = null",
            // since String.valueOf turns the null field into the text "null".
            StringBuilder builder = StringBuilders.of("memberIdCode = ").append(this.memberIdCode).append(", memberId = ");
            String memberId = String.valueOf(this.memberId);
            if (memberId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }

            String errorMessage = builder.append(memberId).toString();
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    /**
     * Both updates answered (first the names, second the passport; false where one failed): with
     * both done there is nothing left to fix and errorEvent moves on, otherwise the dialog offers
     * to edit again.
     */
    public final void onUpdateFinished(kotlin.Pair<Boolean, Boolean> result) {
        this.booleanState.setValue(false);
        // Both results must be true. For (true, false) or (false, true), errorEvent stays quiet
        // and visibilityState becomes true instead.
        if (result.getFirst() && result.getSecond()) {
            this.errorEvent.setValue(null);
        } else {
            this.visibilityState.setValue(true);
        }
    }

    /** A failure outside the two update requests: the loader stops and the error is shown. */
    public final void onUpdateFailed(Throwable error) {
        // The loader is stopped before the error dialog, whose EXIT_ACTIVITY action closes the
        // screen.
        this.booleanState.setValue(false);
        this.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels every subscription still held in disposables, so no callback reaches
        // this model after it is cleared.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }

    }

    // Replaces Hebrew geresh/gershayim and typographic single quotes with a plain apostrophe.
    public final String normalizeQuotes(String inputText) {
        // Null or empty input is returned as is. Otherwise the four replacements run one after
        // another and are case-sensitive (ignoreCase false), and each one swaps every occurrence.
        return !AppUtils.isNullOrEmpty(inputText) ? kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(inputText, "\u05f3", "'", false), "\u2019", "'", false), "\u2018", "'", false), "\u05f4", "'", false) : inputText;
    }

    // Updates the field's error state; returns false only when an error was shown.
    public final boolean validateInput(SingleLineUiModel textInput, String text, boolean skipError, boolean allowEmpty, int emptyErrorRes) {
        boolean isValid = textInput.validate(text);
        // The error branch runs only for invalid text that is not excused as empty. With
        // allowEmpty true and text "", an invalid result still goes to the else branch and returns
        // true. With allowEmpty false, "" is flagged.
        if (!isValid && (!allowEmpty || text.length() != 0)) {
            // With skipError set, invalid text falls through and returns true without touching the
            // message or drawables, so a previous look stays on screen.
            if (!skipError) {
                String inputText = textInput.text;
                Intrinsics.checkNotNullExpressionValue(inputText, "textInput.inputText");
                // The choice reads the model's stored text, not the text argument. Non-empty
                // stored text gets the generic contact_details_text message, and empty stored text
                // gets the caller's emptyErrorRes.
                int stringRes = inputText.length() != 0 ? R.string.contact_details_text : emptyErrorRes;
                String message = this.resourceProvider.getString(stringRes);
                Intrinsics.checkNotNullExpressionValue(message, "resourceProvider.getString(stringRes)");
                textInput.setMessage(new ColoredText(message, R.color.prescriptions_ui_colored_text));
                textInput.setFrameDrawable(R.drawable.ic_text_input_frame_drawable);
                textInput.setEndDrawable(R.drawable.ic_text_input_end_drawable);
                return false;
            }
        } else {
            // A valid field, or an allowed empty one, loses its message and gets the normal frame
            // and end drawables back.
            textInput.setMessage(null);
            textInput.setFrameDrawable(R.drawable.ic_vitality_dialog_actions_ui_model);
            textInput.setEndDrawable(R.drawable.ic_vitality_dialog_actions_end_icon);
        }

        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
