/*
 * Dismiss callback for fragment dialogs whose constructor type picks the view-model state to
 * reset: type 0 clears the document selection, and any other type sets allDocsSubmittedState to
 * false.
 */
package addfiles;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AddFilesFragment fragment;
    public final int type;

    public DismissListener(AddFilesFragment addFilesFragment, int type) {
        this.type = type;
        fragment = addFilesFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 is used by the exit dialog and type 1 by the approval dialog; every value other
        // than 0 takes the default branch.
        switch (this.type) {
            case 0:
                AddFilesFragment fragment = this.fragment;
                AddFilesFragment.Companion companion = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The selection becomes false paired with a new empty list, unlike
                // ClearDismissListener's default branch, which also clears deletedDocs.
                fragment.getViewModel().docsSelectionState.setValue(new kotlin.Pair<>(Boolean.FALSE, new ArrayList<>()));
                break;
            default:
                AddFilesFragment fragment2 = this.fragment;
                AddFilesFragment.Companion companion2 = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.getViewModel().allDocsSubmittedState.setValue(Boolean.FALSE);
                break;
        }
    }
}
