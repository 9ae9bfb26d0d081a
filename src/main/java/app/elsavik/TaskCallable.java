/*
 * Runs one of four small tasks, chosen by taskType, against the stored target. Each case casts
 * target to the class it expects, so a mismatched pair throws ClassCastException. Case 0 returns
 * ElsaVikRepository data, using the cache if present and otherwise loading it once under the
 * repository lock. Case 1 deletes a directory tree and reports whether every entry is gone. Case 2
 * logs a tech-log description, and any other value returns the signed-in customer's info.
 */
package app.elsavik;

import android.util.Log;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.DataNotFoundException;
import com.renletix.obnetec.flutter.channels.core.handlers.log.model.TechLogRequest;

import app.callbacks2.CallbackDispatcher;
import app.family3.PharmacyViewModel;

import bilogsmodel.ElsaVikData;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.logfile.LogFileHolder;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;

public final class TaskCallable implements Callable {

    /**
     * Selects the branch in call: 0, 1 and 2 have their own cases, and any other value falls to
     * the default.
     */
    public final int taskType;
    public final Object target;

    public TaskCallable(Object delegate, int taskType) {
        this.taskType = taskType;
        this.target = delegate;
    }

    @Override
    public Object call() throws Exception {
        switch (taskType) {
            case 0: {
                ElsaVikRepository that = (ElsaVikRepository) target;
                Intrinsics.checkNotNullParameter(that, "this$0");

                // Fast path without locking: a non-null cache is returned at once, and a recorded
                // error throws DataNotFoundException without entering the lock.
                if (that.cache == null) {
                    if (that.hasError) {
                        throw new DataNotFoundException();
                    } else {
                        synchronized (that.lock) {
                            Timber.tag("ElsaVikRepository").log(Log.VERBOSE, "Entered synchronized block");
                            // Checked again inside the lock, because another thread may have
                            // loaded the data or failed while this one waited.
                            if (that.cache == null && !that.hasError) {
                                // The load runs on the io scheduler while this thread blocks in
                                // blockingGet and still holds the lock, so other callers wait for
                                // this one load. Success passes through CallbackDispatcher(that,
                                // 2), and errors go to FunctionDispatcher(that, 0) for a
                                // replacement source.
                                Single single = that.localDataSource.load().subscribeOn(Schedulers.io());
                                SingleDoOnSuccess withCallback = new SingleDoOnSuccess<>(single, new CallbackDispatcher(that, 2));
                                return (ElsaVikData) new SingleResumeNext<>(withCallback, new FunctionDispatcher(that, 0)).blockingGet();
                            } else {
                                // Reached when the cache is set or an error was recorded while
                                // waiting; it throws only if there is still no cached value.
                                if (that.cache == null) {
                                    throw new DataNotFoundException();
                                }
                                Timber.tag("ElsaVikRepository").log(Log.VERBOSE, "Return cached data from synchronized block");
                                return that.cache;
                            }
                        }
                    }
                } else
                    return that.cache;
            }

            case 1: {
                LogFileHolder that = (LogFileHolder) target;
                Intrinsics.checkNotNullParameter(that, "this$0");

                File file = that.directory;
                Intrinsics.checkNotNullParameter(file, "<this>");
                // BOTTOM_UP visits children before their directory, so each directory is already
                // empty when its own delete runs; the root directory is deleted last.
                kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
                kotlin.io.FileTreeWalk walk = new kotlin.io.FileTreeWalk(file, direction);
                java.util.Iterator<java.io.File> files = walk.iterator();

                boolean result = true;

                while (files.hasNext()) {
                    File file2 = (File) files.next();

                    // Continue removing even if an attempt failed.
                    boolean delete = file2.delete();
                    // A failed delete counts as failure only if the file still exists, so an entry
                    // removed by someone else does not make the result false.
                    if (!delete && file2.exists()) {
                        result = false;
                    }
                }

                //noinspection UnnecessaryLocalVariable
                boolean wasSuccess = result;
                return Boolean.valueOf(wasSuccess);
            }

            case 2: {
                TechLogRequest techLogRequest = (TechLogRequest) target;
                Intrinsics.checkNotNullParameter(techLogRequest, "$techLogRequest");

                // Logs the description at priority 20 with no format arguments; Unit is returned
                // because call must produce a value.
                timber.log.Timber.Forest.log(20, techLogRequest.getDescription(), new Object[0]);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                PharmacyViewModel that = (PharmacyViewModel) target;
                Intrinsics.checkNotNullParameter(that, "this$0");

                // The target is only null-checked here; if SignedInCustomer.info is null this
                // throws NullPointerException with the given message.
                return (CustomerInfo) Objects.requireNonNull(SignedInCustomer.info, "Authenticated user is null");
            }
        }
    }
}
