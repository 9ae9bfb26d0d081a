/*
 * Opens the dialog on the activity-state screen for the bound TytoActivityViewModel. invoke logs
 * an event chosen by service state and reads a message from the view model's tytoAlsaZaMessage
 * supplier. It writes the message's main title and text into the content with the second boolean
 * set true, using a compare-and-set retry loop on mutableState, and then logs a second event.
 * Failures inside that block are caught into a Result and passed to handleError with DISMISS_ONLY,
 * so invoke returns Unit instead of throwing.
 */
package app.alsaza.compose;

import activity.state.ActivityStateUiState;
import app.landevex.BiLogger;
import app.errordialog.ErrorDialogAction;
import app.tyto.viewmodel.TytoActivityViewModel;
import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToTytoAlsaZaHandler extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        TytoActivityViewModel tytoActivityViewModel = (TytoActivityViewModel) this.receiver;
        if (tytoActivityViewModel.isServiceActive()) {
            BiLogger.logEvent("8034:8052:8053:1611");
        } else {
            BiLogger.logEvent("8034:8054:8053:1611");
        }
        // Fetched before the try block, so an exception from the supplier itself is not caught
        // here and propagates out of invoke.
        Messages messages = tytoActivityViewModel.tytoAlsaZaMessage.invoke();
        try {
            Result.Companion companion = Result.Companion;
            MutableStateFlow<ActivityStateUiState> mutableStateFlow = tytoActivityViewModel.mutableState;
            while (true) {
                ActivityStateUiState value = mutableStateFlow.getValue();
                ActivityStateUiState activityStateUiState = value;
                boolean showLoading = activityStateUiState.showLoading;
                ActivityStateUiState.Content content = activityStateUiState.content;
                Intrinsics.checkNotNull(content);
                // A null message or content throws here, inside the try. That ends in handleError,
                // leaves the state unchanged and skips the second log.
                Intrinsics.checkNotNull(messages);
                if (mutableStateFlow.compareAndSet(value, new ActivityStateUiState(showLoading, content.copy(content.isServiceActive(), true, messages.getMainTitle(), messages.getMainText()), activityStateUiState.showError))) {
                    break;
                }
            }
            if (tytoActivityViewModel.isServiceActive()) {
                BiLogger.logEvent("8034:8052:8102:2041");
            } else {
                BiLogger.logEvent("8034:8054:8102:2041");
            }
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            result = kotlin.ResultKt.createFailure(throwable);
        }
        // Only a Result.Failure carries an exception; the success value Unit yields null and skips
        // error handling.
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            tytoActivityViewModel.handleError(exceptionOrNull, ErrorDialogAction.DISMISS_ONLY);
        }
        return Unit.INSTANCE;
    }

    public ToTytoAlsaZaHandler(Object obj) {
        super(0, obj, TytoActivityViewModel.class, "onToTytoAlsaZaButtonClicked", "onToTytoAlsaZaButtonClicked()V", 0);
    }
}
