package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import dg0.p_2;

import java.util.List;

import vault.VaultFile;

public final class FileListLambda extends eg0.k_2 implements p_2 {
    public final FileVaultActivity $activity;
    public final int $flags;
    public final List<VaultFile> $items;

    public FileListLambda(FileVaultActivity fileVaultActivity, List<VaultFile> items, int flags) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$items = items;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.h_2 composer = (f0.h_2) obj;
        ((Number) obj2).intValue();
        // Forwards the captured items and flags with bit 0 set. The second argument is cast to
        // Number but its value is unused.
        FileVaultActivity.fileList(this.$activity, this.$items, composer, this.$flags | 1);
        return rf0.o_2.a;
    }
}
