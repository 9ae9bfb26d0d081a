/*
 * Builds each lazy-list file row from its index: it looks up the FileItem, picks a color from the
 * int array and binds an OpenFileAction to that index. invoke forwards directly to R.
 */
package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;
import com.renletix.obnetec.ui.file_vault.view.OpenFileAction;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.ComposerKt;

import java.util.List;

import androidx.compose.ui.graphics.ColorKt;

import model.FileItem;
import androidx.compose.runtime.Composer;

public final class FileListItemsLambda extends kotlin.jvm.internal.Lambda implements Function4 {
    public final FileVaultActivity $activity;
    public final List<FileItem> $items;
    public final int[] $itemSizes;

    public FileListItemsLambda(List<FileItem> list, int[] is, FileVaultActivity fileVaultActivity) {
        super(4);
        this.$items = list;
        this.$itemSizes = is;
        this.$activity = fileVaultActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        return R(obj, obj1, obj2, obj3);
    }

    public final Object R(Object obj, Object obj1, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj1).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$this$items");
        // When the caller has not set bits under mask 14, composer.changed decides them: 4 means
        // changed and 2 means unchanged. Mask 112 does the same for the index, with 32 or 16.
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.changed(items) ? 4 : 2;
        }
        int i = intValue2;
        if ((intValue2 & 112) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // The call is skipped only when i & 731 equals 146. For example, an argument of 128 with
        // scope and index unchanged gives 128 | 2 | 16 = 146.
        if ((i & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composerCompanion = ComposerKt.isTraceInProgress();
            FileItem item = (FileItem) this.$items.get(intValue);
            // The color entry is the index modulo the array length, so with 3 entries index 7 uses
            // entry 1. An empty array makes % throw ArithmeticException.
            FileVaultActivity.fileItem(this.$activity, item, ColorKt.Color(this.$itemSizes[intValue % this.$itemSizes.length]), new OpenFileAction(this.$activity, intValue), composer, 4104);
        }
        return kotlin.Unit.INSTANCE;
    }
}
