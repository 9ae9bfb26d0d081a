/*
 * Runs the loader's startup work and returns a pair of directory paths built from the context. It
 * calls loadLibrary and updateRefreshRate on the loader's e field, queues a follow-up runnable on
 * the loader's f executor, and then works out an internal data path and a cache path. All of this
 * runs inside one trace section, which is closed on both the success path and the failure path.
 */
package flutter.loader;

import android.content.Context;
import android.os.Trace;

import app.accessory.stage2.DispatchRunnable;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import te0.b_2;
import te0.c_2;

public final class FlutterInitTask implements Callable {
    public final FlutterLoader loader;
    public final Context context;

    public FlutterInitTask(final FlutterLoader loader, final Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        // The section opened here must be closed once only. The catch closes it before rethrowing,
        // and the normal path closes it after the try.
        Trace.beginSection(c_2.a("FlutterLoader initTask"));

        FlutterLoader.a_2 result;
        try {
            Objects.requireNonNull(loader);
            loader.e.loadLibrary();
            loader.e.updateRefreshRate();
            loader.f.execute(new DispatchRunnable(this, 11));
            String internalDataDirPath = b_2.c(context);
            String externalDataDirPath;
            Context appContext = this.context;
            // Tries the code cache dir first, then the cache dir, and last a "cache" folder under
            // the path from b_2.a. The chosen folder's path becomes the second value of the
            // result.
            File cacheDir = appContext.getCodeCacheDir();
            if (cacheDir == null) {
                cacheDir = appContext.getCacheDir();
            }

            if (cacheDir == null) {
                externalDataDirPath = b_2.a(appContext);
                cacheDir = new File(externalDataDirPath, "cache");
            }

            externalDataDirPath = cacheDir.getPath();
            b_2.b(this.context);
            result = new FlutterLoader.a_2(internalDataDirPath, externalDataDirPath);
        } catch (Throwable error) {
            try {
                // If closing the section fails, that failure is added as suppressed, so the
                // original error is still the one rethrown.
                Trace.endSection();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }

            throw error;
        }

        Trace.endSection();
        return result;
    }
}
