/*
 * Delivers results from the view model's background jobs on the main thread. Variant 0 takes a
 * loaded list and replaces fileEntities, which makes the derived items state recompute. Any other
 * variant takes a PreviewFile and posts it to previewFile for the screen.
 */
package app.filevault2;

import com.renletix.obnetec.api.model.common.PreviewFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class ViewStateConsumer implements Consumer {
    public final int variant;
    public final FileVaultViewModel owner;

    public ViewStateConsumer(FileVaultViewModel fileVaultViewModel, int variant) {
        this.variant = variant;
        this.owner = fileVaultViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                FileVaultViewModel fileVaultViewModel = this.owner;
                // A value of the wrong type for the chosen variant fails here with a
                // ClassCastException.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fileVaultViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "newList");
                // ItemsLambda reads this list through getFileItems each time it is invoked.
                fileVaultViewModel.fileEntities.setValue(list);
                return;
            default:
                FileVaultViewModel owner = this.owner;
                PreviewFile previewFile = (PreviewFile) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.previewFile.setValue(previewFile);
                return;
        }
    }
}
