/*
 * Composes the vault screen: it calls FileVaultActivity.fileVaultScreen with the captured activity
 * and flags, and with the composer passed at call time. The int argument is read and ignored.
 */
package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FileVaultSectionLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final FileVaultActivity $activity;
    public final int $flags;

    public FileVaultSectionLambda(FileVaultActivity fileVaultActivity, int flags) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest flag bit, so flags of 0 become 1.
        FileVaultActivity.fileVaultScreen(this.$activity, composer, this.$flags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
