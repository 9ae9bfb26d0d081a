/*
 * Composes the file list: it calls FileVaultActivity.fileList with the captured activity, items
 * and flags, and with the composer supplied at call time. The int argument is read and then
 * discarded.
 */
package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import kotlin.jvm.functions.Function2;

import java.util.List;

import model.FileItem;
import androidx.compose.runtime.Composer;

public final class FileListLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final FileVaultActivity $activity;
    public final int $flags;
    public final List<FileItem> $items;

    public FileListLambda(FileVaultActivity fileVaultActivity, List<FileItem> items, int flags) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$items = items;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest flag bit is always set here, so captured flags of 72 would be passed as 73.
        FileVaultActivity.fileList(this.$activity, this.$items, composer, this.$flags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
