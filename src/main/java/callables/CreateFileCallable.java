package callables;

import android.util.Base64;

import androidx.security.crypto.EncryptedFile;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.commons.io.IOUtils;

/**
 * Reads a file of the file vault in the background. The kind names the call site; the vault's
 * open action (kind 7) reads the decrypted content of an EncryptedFile as one line of Base64.
 */
public final class CreateFileCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public CreateFileCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        try (InputStream input = ((EncryptedFile) this.target).openFileInput()) {
            return Base64.encodeToString(IOUtils.toByteArray(input), Base64.NO_WRAP);
        }
    }
}
