/*
 * On submit, reads the text from the fragment's text view and either marks the flow completed or
 * fires the close-screen event.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.text_display.TextDisplay;

import java.util.Objects;

import app.appointments.viewmodel.AddFilesViewModel;

public final class TextInputSubmitObserver implements Observer<Void> {
    public final AddFilesFragment fragment;

    public TextInputSubmitObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Void unused) {
        AddFilesViewModel viewModel = this.fragment.getViewModel();
        TextDisplay textDisplay = this.fragment.textInputView;
        // textInputView must be initialised before submit; this intrinsic throws otherwise.
        if (textDisplay == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textInputView");
            throw null;
        }
        String text = textDisplay.getText();
        if (text == null) {
            text = "";
        }
        Objects.requireNonNull(viewModel);
        // If the view model reports no pending selected document for this text, isCompletedState
        // becomes true; otherwise closeScreenEvent fires with a null payload.
        if (!viewModel.isSelectedDocPending(text)) {
            viewModel.isCompletedState.setValue(Boolean.TRUE);
        } else {
            viewModel.closeScreenEvent.setValue(null);
        }
    }
}
