package vault;

import app.logfile.LogFileHolder;
import dagger.Lazy;
import io.reactivex.Completable;

/**
 * The file vault: the stored medical summaries (dataSource) and the downloader that the
 * background worker runs to fill them.
 */
public final class FileVaultRepository {
    public final LogFileHolder dataSource;
    public final Lazy<FileDownloader> fileDownloader;
    /** Fetches one stored summary again (after a copy fails to open). */
    public final Api api = new Api();

    public FileVaultRepository(LogFileHolder dataSource, Lazy<FileDownloader> fileDownloader) {
        this.dataSource = dataSource;
        this.fileDownloader = fileDownloader;
    }

    public final class Api {
        /**
         * Drops the stored copy and runs the download again: a member with no stored copy is sent
         * without a date, so the server sends his file anew.
         */
        public final Completable fetchFile(String name) {
            return dataSource.deleteFile(name).andThen(Completable.fromAction(() -> fileDownloader.get().download()));
        }
    }
}
