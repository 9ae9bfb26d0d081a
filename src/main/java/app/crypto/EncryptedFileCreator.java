/*
 * Creates androidx EncryptedFile instances for given files. The file's streaming keyset is
 * encrypted under a keystore master key that is shared across calls.
 */
package app.crypto;

import android.app.Application;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class EncryptedFileCreator {
    public final Application application;

    public EncryptedFileCreator(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    // Builds an encrypted file whose streaming AEAD keyset is protected by the Android keystore master key.
    public static EncryptedFile createEncryptedFile(EncryptedFileCreator creator, File file) {
        try {
            // Creates the AES-256-GCM master key in the Android keystore on the first call and
            // reuses it by alias afterwards.
            String masterKeyName = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            Intrinsics.checkNotNullExpressionValue(masterKeyName, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
            Intrinsics.checkNotNullParameter(file, "file");
            Application application = creator.application;
            return new EncryptedFile.Builder(file, application, masterKeyName, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
        } catch (Throwable error) {
            // Key, keystore or IO failures reach the caller unchanged, not wrapped.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as it is and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
