/*
 * Clears the owning view model's loading flag; it is installed with doFinally, so the flag drops
 * after success, error or disposal. loadFiles and openFile pass variant 0 and FileOpenErrorHandler
 * passes 1; every variant sets the flag to false.
 */
package app.filevault2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class HideLoaderTask implements Action {
    public final int variant;
    public final FileVaultViewModel owner;

    public HideLoaderTask(FileVaultViewModel fileVaultViewModel, int variant) {
        this.variant = variant;
        this.owner = fileVaultViewModel;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                FileVaultViewModel fileVaultViewModel = this.owner;
                Intrinsics.checkNotNullParameter(fileVaultViewModel, "this$0");
                fileVaultViewModel.setLoading(false);
                return;
            default:
                FileVaultViewModel owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.setLoading(false);
                return;
        }
    }
}
