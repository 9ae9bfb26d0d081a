package fileVault.compose;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import dg0.p_2;

public final class FileVaultSectionLambda extends eg0.k_2 implements p_2 {
    public final FileVaultActivity $activity;
    public final int $flags;

    public FileVaultSectionLambda(FileVaultActivity fileVaultActivity, int flags) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.h_2 composer = (f0.h_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the flags is always set. The second argument is cast to Number only and
        // otherwise ignored.
        FileVaultActivity.fileVaultScreen(this.$activity, composer, this.$flags | 1);
        return rf0.o_2.a;
    }
}
