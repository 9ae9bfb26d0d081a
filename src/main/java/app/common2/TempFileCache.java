/*
 * Keeps temporary data in a temp_data folder under both the app cache and files directories,
 * created when the object is built. writeBase64Preview decodes Base64 content into a new
 * timestamped .jpg or .pdf in the cache folder and returns it as a PreviewFile inside a Single.
 * The other preview methods pick a FileType and route through it. Further helpers encode a content
 * Uri to Base64, delete directory trees and build per-user file paths.
 */
package app.common2;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import app.work.core.TaskCallable;
import familymembers2.GetAuthenticatedUser;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.renletix.obnetec.api.model.common.FileDataRequest;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.io.IOUtils;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;

public final class TempFileCache {
    public static final int MODE = 0;
    public final ContentResolver contentResolver;
    public final File cacheDir;
    public final File filesDir;

    public TempFileCache(Application application) {
        this.contentResolver = application.getContentResolver();
        // Both folders share the temp_data name; ensureDirectories creates them with mkdir, which
        // needs the parent cache or files directory to exist.
        this.cacheDir = new File(application.getCacheDir().getAbsolutePath() + "/temp_data");
        this.filesDir = new File(application.getFilesDir().getAbsolutePath() + "/temp_data");
        ensureDirectories();
    }

    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            // Children are deleted first, so each directory is empty by the time its own delete
            // runs; delete results are ignored.
            File[] files = file.listFiles();
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public final boolean deleteDirectory(File file) {
        if (file.isDirectory()) {
            for (String str : file.list()) {
                // Unlike deleteRecursively, this stops at the first entry that cannot be removed
                // and returns false, leaving the rest in place.
                if (!deleteDirectory(new File(file, str))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public final void ensureDirectories() {
        File file = new File(this.filesDir.getAbsolutePath());
        File file2 = new File(this.cacheDir.getAbsolutePath());
        if (!file.exists()) {
            file.mkdir();
        }
        if (!file2.exists()) {
            file2.mkdir();
        }
    }

    public final Single<File> saveBytes(byte[] bArr, String str) {
        // Nothing is written until the returned Single is subscribed, since fromCallable defers
        // the TaskCallable call.
        return Single.fromCallable(new TaskCallable(this, str, bArr, 4));
    }

    public final Single<String> encodeUriToBase64(Uri uri) throws IOException {
        // The whole stream is read and encoded on the calling thread before returning, so
        // subscribeOn only moves delivery of the ready string. A null stream throws
        // FileNotFoundException.
        InputStream openInputStream = this.contentResolver.openInputStream(uri);
        if (openInputStream != null) {
            try {
                String encoded = Base64.encodeToString(IOUtils.toByteArray(openInputStream), Base64.DEFAULT);
                return Single.just(encoded).subscribeOn(Schedulers.io());
            } finally {
                openInputStream.close();
            }
        }
        throw new FileNotFoundException();
    }

    public final Single<PreviewFile> loadPreviewByName(String str, String str2) throws IOException {
        FileType fileType = FileType.PDF;
        // A null name, or one containing pdf in any case, gives PDF; anything else gives IMAGE.
        // For example, report.PDF is PDF and scan.png is IMAGE. The file is written on the calling
        // thread before subscribeOn applies.
        if (str != null && !str.toLowerCase().contains("pdf")) {
            fileType = FileType.IMAGE;
        }
        return writeBase64Preview(fileType, str2).subscribeOn(Schedulers.io());
    }

    /**
     * Preview of a stored document's Base64 content, written as a PDF.
     */
    public final Single<PreviewFile> createPreview(String base64) throws IOException {
        // A null name makes loadPreviewByName choose PDF.
        return loadPreviewByName(null, base64);
    }

    public final Single<PreviewFile> loadImagePreview(FileType fileType, String str) throws IOException {
        return writeBase64Preview(fileType, str).subscribeOn(Schedulers.io());
    }

    public static Uri getPreviewUri(String str, Context context) {
        new GetAuthenticatedUser();
        // The id number comes from SignedInCustomer.info; with no customer there, or no matching
        // file, the result is null.
        CustomerInfo customerInfo = SignedInCustomer.info;
        Uri uri = null;
        if (customerInfo != null) {
            String idNumber = customerInfo.getIdNumber();
            // Looks for name.jpg in the app directory named after the customer's id number, which
            // getDir creates in private mode if it is missing.
            File file = new File(new ContextWrapper(context.getApplicationContext()).getDir(idNumber, 0).getAbsolutePath(), ViewUtils.concat(str, ".jpg"));
            if (file.exists()) {
                uri = Uri.parse(file.toURI().toString());
            }
        }
        return uri;
    }

    public final Single<PreviewFile> writeBase64Preview(FileType fileType, String str) throws IOException {
        // The file name is Sample Clinic_ followed by the current time in milliseconds, then .jpg
        // or .pdf by type.
        StringBuilder q = StringBuilders.of("Sample Clinic_");
        q.append(System.currentTimeMillis());
        String sb = q.toString();
        File file;
        BufferedOutputStream bufferedOutputStream = null;
        switch (fileType) {
            case IMAGE:
                file = new File(this.cacheDir, ViewUtils.concat(sb, ".jpg"));
                // mkdirs recreates the temp_data folder if it was removed, and createNewFile makes
                // an empty file before the bytes are written.
                file.getParentFile().mkdirs();
                file.createNewFile();
                break;
            case PDF:
                file = new File(this.cacheDir, ViewUtils.concat(sb, ".pdf"));
                file.getParentFile().mkdirs();
                file.createNewFile();
                break;
            default:
                file = null;
                break;
        }
        // A null Base64 string fails here, before the write, with a NullPointerException carrying
        // the message Base64 == null.
        byte[] decode = Base64.decode(Objects.requireNonNull(str, "Base64 == null"), 0);
        // Write failures are only logged, so the method still returns a PreviewFile pointing at
        // the possibly empty file.
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(decode);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (NullPointerException e) {
            Timber.tag("j").log(Log.ERROR, "Null pointer exception: " + e.getMessage());
        } catch (IOException e2) {
            Timber.tag("j").log(Log.ERROR, "IOException : " + e2.getMessage());
        } finally {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        }
        PreviewFile previewFile;
        if (fileType == FileType.IMAGE) {
            previewFile = new PreviewFile(FileType.IMAGE);
        } else {
            previewFile = new PreviewFile(FileType.PDF);
        }
        previewFile.setFile(file);
        return Single.just(previewFile);
    }

    public final String getUserFilePath(Context context, int i, String filename) {
        // Gives filesDir/users/i/filename; for example, user 7 and a.pdf give a path ending in
        // users/7/a.pdf.
        return String.format(new Locale("iw"), context.getFilesDir().getPath() + "/users/%s/%s", Integer.valueOf(i), filename);
    }

    public final Single<PreviewFile> loadPreviewFromRequest(FileDataRequest fileDataRequest) throws IOException {
        // The request's file type text picks PDF or image as in loadPreviewByName, and its
        // id-or-path value is decoded as the Base64 content.
        return loadPreviewByName(fileDataRequest.getFileType(), fileDataRequest.getTestFileIdOrPath());
    }
}
