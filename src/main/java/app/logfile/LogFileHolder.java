package app.logfile;

import android.app.Application;

import java.io.File;

import app.crypto.EncryptedFileCreator;
import app.elsavik.TaskCallable;
import app.filename.FileNameRecordMapper;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;
import io.reactivex.Completable;

/**
 * Keeps the downloaded medical summaries, encrypted, in one directory of the app's files: one
 * file per member and date, replaced when the server sends an updated copy.
 */
public final class LogFileHolder {
    public static final int DEFAULT_VALUE = 0;

    public final Application application;
    /** The screen-event tracker the factory hands in; the holder records nothing through it. */
    public final Object tracker;
    public final EncryptedFileCreator encryptedFileCreator;
    public final GetAuthenticatedUser authenticatedUser;
    public final GetAuthenticatedUserFamilyMembersInfo familyMembersInfo;
    public final FileNameRecordMapper recordMapper;
    public final File directory;

    public LogFileHolder(Application application, Object tracker, EncryptedFileCreator encryptedFileCreator,
                         GetAuthenticatedUser authenticatedUser, GetAuthenticatedUserFamilyMembersInfo familyMembersInfo,
                         FileNameRecordMapper recordMapper) {
        this.application = application;
        this.tracker = tracker;
        this.encryptedFileCreator = encryptedFileCreator;
        this.authenticatedUser = authenticatedUser;
        this.familyMembersInfo = familyMembersInfo;
        this.recordMapper = recordMapper;
        this.directory = new File(application.getFilesDir(), "medical_summaries");
    }

    /** Deletes one stored summary; a file that is already gone is not an error. */
    public final Completable deleteFile(String fileName) {
        return Completable.fromAction(() -> {
            File file = new File(directory, fileName);
            if (file.exists() && !file.delete()) {
                throw new IllegalStateException("Could not delete " + fileName);
            }
        });
    }

    /**
     * Drops the stored summaries (they belong to the member signed in before) and queues the
     * background download of the current member's files.
     */
    public final Completable refresh() {
        return clearDirectory().andThen(Completable.fromAction(() -> androidx.work.WorkManager.getInstance(application)
                .enqueueUniqueWork("FileDownloaderWorker", androidx.work.ExistingWorkPolicy.REPLACE,
                        androidx.work.OneTimeWorkRequest.from(com.renletix.obnetec.domain.file_vault.FileDownloaderWorker.class))));
    }

    /** Empties the directory (TaskCallable kind 1 walks it bottom-up, the directory last) and makes it again for the next file. */
    public final Completable clearDirectory() {
        return Completable.fromCallable(new TaskCallable(this, 1)).andThen(Completable.fromAction(directory::mkdirs));
    }
}
