/*
 * Handles the error dialog on the documents screen by writing to the fragment's view model. Close,
 * negative and back all set errorDialogEvent to null. Positive hides the loading indicator and
 * then posts navigation to the settings status update destination. onShown, onLinkClick and
 * onDismissed do nothing.
 */
package app.mydocuments;

import com.renletix.obnetec.R;

import app.customer2.MyDocumentsViewModel;
import app.dialog2.ErrorDialogFragment;
import kotlin.Pair;

public final class DialogActionListener implements ErrorDialogFragment.Listener {
    public final MyDocumentsFragment fragment;

    public DialogActionListener(MyDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onCloseClick() {
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        // Setting null clears the pending dialog event rather than posting a new one.
        myDocumentsFragment.getDocumentsViewModel().errorDialogEvent.setValue(null);
    }

    @Override
    public final void onLinkClick() {
    }

    @Override
    public final void onNegativeClick() {
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        myDocumentsFragment.getDocumentsViewModel().errorDialogEvent.setValue(null);
    }

    @Override
    public final void onPositiveClick() {
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        MyDocumentsViewModel viewModel = myDocumentsFragment.getDocumentsViewModel();
        viewModel.loadingVisible.setValue(Boolean.FALSE);
        // The navigation event is a Pair of destination id and argument bundle. Only the last
        // argument of buildDeepLinkBundle is set, to true; the other three are null.
        viewModel.navigationEvent.setValue(new Pair<>(R.id.settingsStatusUpdateFragment, viewModel.buildDeepLinkBundle(null, null, null, true)));
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onBackPressed() {
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        myDocumentsFragment.getDocumentsViewModel().errorDialogEvent.setValue(null);
    }
}
