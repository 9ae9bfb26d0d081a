package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import dg0.p_2;

import vault.VaultFile;

public final class FileItemContentLambda extends eg0.k_2 implements p_2 {
    public final FileVaultActivity $activity;
    public final int $flags;
    public final VaultFile $item;
    public final long $itemId;
    public final dg0.a_2<rf0.o_2> $onAction;

    public FileItemContentLambda(FileVaultActivity fileVaultActivity, VaultFile item, long itemId, dg0.a_2<rf0.o_2> onAction, int flags) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$item = item;
        this.$itemId = itemId;
        this.$onAction = onAction;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.h_2 composer = (f0.h_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the flags is always set here, whatever $flags holds. The second argument is
        // cast to Number but its value is unused.
        FileVaultActivity.fileItem(this.$activity, this.$item, this.$itemId, this.$onAction, composer, this.$flags | 1);
        return rf0.o_2.a;
    }
}
