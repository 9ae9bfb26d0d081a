/*
 * Dismiss callback whose constructor type picks the view-model state cleared when a fragment
 * dialog closes: type 0 resets confirmDialogState, 1 hides the documents, and any other type
 * clears statusWarningState.
 */
package addfiles;

import android.content.DialogInterface;

public final class ResetDismissListener implements DialogInterface.OnDismissListener {
    public final AddFilesFragment fragment;
    /**
     * Fixed at construction; selects the onDismiss branch.
     */
    public final int type;

    public ResetDismissListener(AddFilesFragment addFilesFragment, int type) {
        this.type = type;
        fragment = addFilesFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                AddFilesFragment fragment = this.fragment;
                AddFilesFragment.Companion companion = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The pair becomes false with -1 in its second slot.
                fragment.getViewModel().confirmDialogState.setValue(new kotlin.Pair<>(Boolean.FALSE, -1));
                break;
            case 1:
                AddFilesFragment fragment2 = this.fragment;
                AddFilesFragment.Companion companion2 = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Type 1 is used by the success dialog from ConfirmDialogObserver.
                fragment2.getViewModel().isDocsVisible.setValue(Boolean.FALSE);
                break;
            default:
                AddFilesFragment fragment3 = this.fragment;
                AddFilesFragment.Companion companion3 = AddFilesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Type 2, from RetryDialogObserver, lands here, as does any value other than 0 and
                // 1.
                fragment3.getViewModel().statusWarningState.setValue(Boolean.FALSE);
                break;
        }
    }
}
