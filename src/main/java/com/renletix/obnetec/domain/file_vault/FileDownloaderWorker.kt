/*
 * Runs a file download as a WorkManager job: doWork calls the repository's file downloader
 * synchronously and reports success if it returns normally. Any thrown Exception is logged and
 * turned into a failure. The nested factory keeps one repository and passes it to every worker it
 * builds.
 */
package com.renletix.obnetec.domain.file_vault

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import vault.FileVaultRepository
import timber.log.Timber
import workers.WorkerCreator

class FileDownloaderWorker(
    private val repository: FileVaultRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    /**
     * Starts file download in the background.
     * */
    override fun doWork(): Result {
        return try {
            repository.fileDownloader.get().download()
            Result.success()
        } catch (e: Exception) {
            Timber.tag("FileDownloaderWorker").log(40, e, "Failed to download files.")

            // A failure result, unlike a retry, tells WorkManager not to rerun this work on its
            // own.
            Result.failure()
        }
    }

    class FileDownloaderWorkerFactory(
        private val fileVaultRepository: FileVaultRepository,
    ) : WorkerCreator {

        override fun createWorker(appContext: Context, params: WorkerParameters): Worker {
            return FileDownloaderWorker(fileVaultRepository, appContext, params)
        }
    }

    companion object {
    }
}
