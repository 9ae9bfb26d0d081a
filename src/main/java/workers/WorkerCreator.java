/*
 * Builds a WorkManager Worker from a Context and WorkerParameters.
 */
package workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public interface WorkerCreator {
    Worker createWorker(Context context, WorkerParameters workerParameters);
}
