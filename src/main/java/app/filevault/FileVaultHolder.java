/*
 * Wraps a FileVaultRepository. A null repository is rejected at construction by Kotlin's parameter
 * check, so a holder always has one.
 */
package app.filevault;

import kotlin.jvm.internal.Intrinsics;

import vault.FileVaultRepository;

public final class FileVaultHolder {
    public final FileVaultRepository fileVaultRepository;

    public FileVaultHolder(FileVaultRepository fileVaultRepository) {
        Intrinsics.checkNotNullParameter(fileVaultRepository, "fileVaultRepository");
        this.fileVaultRepository = fileVaultRepository;
    }
}
