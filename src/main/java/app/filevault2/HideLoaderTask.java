package app.filevault2;

import eg0.j_2;

/**
 * Clears the owner's loading flag; both variants do the same thing.
 */
public final class HideLoaderTask implements ye0.a_2 {
    public final int variant;
    public final FileVaultViewModel owner;

    public HideLoaderTask(FileVaultViewModel fileVaultViewModel, int variant) {
        this.variant = variant;
        this.owner = fileVaultViewModel;
    }

    @Override
    public final void run() {
        // Any variant other than 0 takes the default branch, which is identical.
        switch (this.variant) {
            case 0:
                FileVaultViewModel fileVaultViewModel = this.owner;
                j_2.g(fileVaultViewModel, "this$0");
                fileVaultViewModel.setLoading(false);
                return;
            default:
                FileVaultViewModel fileVaultViewModel2 = this.owner;
                j_2.g(fileVaultViewModel2, "this$0");
                fileVaultViewModel2.setLoading(false);
                return;
        }
    }
}
