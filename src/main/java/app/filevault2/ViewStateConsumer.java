package app.filevault2;

import com.renletix.obnetec.api.model.common.PreviewFile;

import eg0.j_2;

import java.util.List;

/**
 * Variant 0 publishes a new file list; any other variant publishes a preview file. An emitted
 * value of the wrong type throws ClassCastException.
 */
public final class ViewStateConsumer implements ye0.e_2 {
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
                List list = (List) obj;
                j_2.g(fileVaultViewModel, "this$0");
                j_2.f(list, "newList");
                // ItemsLambda reads this list through getFiles each time it is invoked.
                fileVaultViewModel.files.setValue(list);
                return;
            default:
                FileVaultViewModel fileVaultViewModel2 = this.owner;
                PreviewFile previewFile = (PreviewFile) obj;
                j_2.g(fileVaultViewModel2, "this$0");
                fileVaultViewModel2.previewFile.setValue(previewFile);
                return;
        }
    }
}
