/*
 * Dismiss callback shared by several fragment dialogs, where the type chosen at construction picks
 * which view-model state is reset when the dialog closes.
 */
package addfiles;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.appointments.viewmodel.AddFilesViewModel;

public final class ClearDismissListener implements DialogInterface.OnDismissListener {
    public final AddFilesFragment owner;
    /**
     * Fixed at construction and read only in onDismiss; 0 and 1 have their own branches and every
     * other value takes the default one.
     */
    public final int type;

    public ClearDismissListener(AddFilesFragment addFilesFragment, int type) {
        this.type = type;
        owner = addFilesFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0, used by the error dialog, clears versionErrorState; type 1 turns isSubmitEnabled
        // off; type 2, used by the try-again dialog, or any other value clears the document
        // selection.
        switch (this.type) {
            case 0:
                AddFilesFragment fragment = this.owner;
                AddFilesFragment.Companion companion = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().versionErrorState.setValue(Boolean.FALSE);
                break;
            case 1:
                AddFilesFragment owner = this.owner;
                AddFilesFragment.Companion companion2 = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().isSubmitEnabled.setValue(Boolean.FALSE);
                break;
            default:
                AddFilesFragment fragment3 = this.owner;
                AddFilesFragment.Companion companion3 = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment3, "this$0");
                AddFilesViewModel viewModel = fragment3.getViewModel();
                // The selection resets to false with a new empty list, and deletedDocs is emptied
                // right after, so nothing from the last selection carries over.
                viewModel.docsSelectionState.setValue(new kotlin.Pair<>(Boolean.FALSE, new ArrayList<>()));
                viewModel.deletedDocs.clear();
                break;
        }
    }
}
