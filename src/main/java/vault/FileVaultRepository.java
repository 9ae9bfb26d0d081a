package vault;

import app.logfile.LogFileHolder;
import dagger.Lazy;

/**
 * The file vault: the stored medical summaries (dataSource) and the downloader that the
 * background worker runs to fill them.
 */
public final class FileVaultRepository {
    public final LogFileHolder dataSource;
    public final Lazy<FileDownloader> fileDownloader;

    public FileVaultRepository(LogFileHolder dataSource, Lazy<FileDownloader> fileDownloader) {
        this.dataSource = dataSource;
        this.fileDownloader = fileDownloader;
    }
}
