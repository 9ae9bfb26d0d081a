/*
 * Handles the dialog button on the activity-state screen for the TytoActivityViewModel given to
 * the constructor as receiver. invoke logs one of two event codes, chosen by whether the service
 * is active. It then rewrites the screen content with its second boolean set false, keeping the
 * service flag, title and body. The write goes through a compare-and-set retry loop on the view
 * model's mutableState flow.
 */
package app.alsaza.compose;

import activity.state.ActivityStateUiState;
import app.tyto.viewmodel.TytoActivityViewModel;
import app.landevex.BiLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AlsaZaDialogButtonHandler extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        TytoActivityViewModel tytoActivityViewModel = (TytoActivityViewModel) this.receiver;
        if (tytoActivityViewModel.isServiceActive()) {
            BiLogger.logEvent("8034:8052:8102:5443:1611");
        } else {
            BiLogger.logEvent("8034:8054:8102:5443:1611");
        }
        MutableStateFlow<ActivityStateUiState> mutableStateFlow = tytoActivityViewModel.mutableState;
        // The loop retries until compareAndSet succeeds, so an update made by another writer
        // between getValue and the write is not lost. Each pass rebuilds the copy from the latest
        // value.
        while (true) {
            ActivityStateUiState value = mutableStateFlow.getValue();
            ActivityStateUiState activityStateUiState = value;
            boolean showLoading = activityStateUiState.showLoading;
            ActivityStateUiState.Content content = activityStateUiState.content;
            // Content must already exist; a null content makes checkNotNull throw
            // NullPointerException before anything is written.
            Intrinsics.checkNotNull(content);
            if (mutableStateFlow.compareAndSet(value, new ActivityStateUiState(showLoading, content.copy(content.isServiceActive(), false, content.getAlsaZaDialogTitle(), content.getAlsaZaDialogBody()), activityStateUiState.showError))) {
                return Unit.INSTANCE;
            }
        }
    }

    public AlsaZaDialogButtonHandler(Object obj) {
        super(0, obj, TytoActivityViewModel.class, "onAlsaZaDialogButtonClicked", "onAlsaZaDialogButtonClicked()V", 0);
    }
}
