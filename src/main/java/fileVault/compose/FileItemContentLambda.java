/*
 * Composes one file row: each call invokes FileVaultActivity.fileItem with the activity, item, id
 * and action captured at construction, and with the composer given at call time. The second
 * argument is read as a Number and then ignored.
 */
package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import kotlin.jvm.functions.Function2;

import model.FileItem;
import androidx.compose.runtime.Composer;

public final class FileItemContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final FileVaultActivity $activity;
    public final int $flags;
    public final FileItem $item;
    public final long $itemId;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onAction;

    public FileItemContentLambda(FileVaultActivity fileVaultActivity, FileItem item, long itemId, kotlin.jvm.functions.Function0<kotlin.Unit> onAction, int flags) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$item = item;
        this.$itemId = itemId;
        this.$onAction = onAction;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 always sets the lowest flag bit, so captured flags of 8 are passed as 9.
        FileVaultActivity.fileItem(this.$activity, this.$item, this.$itemId, this.$onAction, composer, this.$flags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
