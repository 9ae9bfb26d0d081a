/*
 * Finishes the captured FileVaultActivity whenever the observed value changes. The value itself,
 * null included, is ignored.
 */
package fileVault.compose;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

public final class FinishObserver implements Observer {
    public final FileVaultActivity $activity;

    public FinishObserver(FileVaultActivity fileVaultActivity) {
        this.$activity = fileVaultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.$activity.finish();
    }
}
