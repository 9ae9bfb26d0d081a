/*
 * Bundles several unrelated background tasks behind one Callable, with kind choosing the branch in
 * call() and target, payload and text cast to whatever that branch needs. Branches read a work's
 * tags and spec from the WorkManager database, load a Lottie composition from a zip stream or an
 * asset, decode base64 text into an encrypted file, or write bytes to a new timestamped cache
 * file. The two constructors differ only in the order of the text and payload arguments.
 */
package app.work.core;

import android.content.Context;

import app.common2.TempFileCache;
import app.crypto.EncryptedFileCreator;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import org.apache.commons.codec.binary.Base64OutputStream;
import org.apache.commons.io.FileUtils;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class TaskCallable implements Callable {

    // Selects which task call() performs
    public final int kind;
    public final Object target;
    public final Object payload;
    public final String text;

    public TaskCallable(Object target, Object payload, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.text = text;
    }

    public TaskCallable(Object target, String text, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {

        switch (this.kind) {
            case 0:
                // WorkManager's start-work transaction over its database.
                androidx.work.impl.WorkDatabase workDatabase = (androidx.work.impl.WorkDatabase) this.target;
                ArrayList jobs = (ArrayList) this.payload;
                String id = this.text;
                // The work's tags go into the caller's list as a side effect; its spec is the
                // return value.
                jobs.addAll(workDatabase.workTagDao().getTagsForWorkSpecId(id));
                return workDatabase.workSpecDao().getWorkSpec(id);

            case 1:
                // Here text is the cache key and payload must be an open zip stream.
                return LottieCompositionFactory.fromZipStreamSync((Context) this.target, (ZipInputStream) this.payload, this.text);

            case 2:
                // Unlike case 1, text is the asset file name and payload is the cache key.
                return LottieCompositionFactory.fromAssetSync((Context) this.target, this.text, (String) this.payload);

            case 3:
                androidx.security.crypto.EncryptedFile encryptedFile = (androidx.security.crypto.EncryptedFile) this.target;
                EncryptedFileCreator encryption = (EncryptedFileCreator) this.payload;
                String base64 = this.text;
                FileOutputStream stream = null;
                try {
                    stream = encryptedFile.openFileOutput();
                    // With doEncode false this stream decodes, so base64 text written into it
                    // reaches the encrypted file as raw bytes.
                    final Base64OutputStream decoder = new Base64OutputStream(stream, false);
                    final byte[] encoded = base64.getBytes(kotlin.text.Charsets.UTF_8);
                    // Writes the text through the decoder and closes it, which flushes the file.
                    Callable<Object> bytes = () -> {
                        try {
                            decoder.write(encoded);
                        } finally {
                            decoder.close();
                        }
                        return null;
                    };
                    // Nothing is decoded yet: the write runs only when the returned Completable is
                    // subscribed, although the file stream is already open.
                    return new CompletableFromCallable(bytes);
                } catch (final Exception e) {
                    // A failure while opening or wrapping the stream is returned as an erroring
                    // Completable rather than thrown, after closing the stream if it was opened.
                    if (stream != null) {
                        stream.close();
                    }
                    return new CompletableError(e);
                }

            default:
                TempFileCache temp = (TempFileCache) this.target;
                String name = this.text;
                byte[] content = (byte[]) this.payload;
                long now = System.currentTimeMillis();
                // For example, cacheDir /c, a current time of 1700 ms and name a.txt give
                // /c/1700_a.txt; two calls in the same millisecond with the same name collide.
                String path = temp.cacheDir + File.separator + now + "_" + name;
                File file = new File(path);
                // createNewFile returns false when the path already exists, so an existing file is
                // never overwritten and the call fails instead.
                if (!file.createNewFile()) {
                    throw new IOException("Unable to create file, " + file);
                }
                FileUtils.writeByteArrayToFile(file, content);
                return file;
        }
    }
}
