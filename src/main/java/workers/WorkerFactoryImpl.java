/*
 * WorkManager WorkerFactory that maps a requested worker class name to a WorkerCreator provider.
 * createWorker scans the injected map for the entry whose key class has that name, gets a creator
 * from the entry's provider and delegates to it.
 */
package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import javax.inject.Provider;

public final class WorkerFactoryImpl extends WorkerFactory {
    public final Map<Class<? extends Worker>, Provider<WorkerCreator>> workerFactories;

    public WorkerFactoryImpl(Map<Class<? extends Worker>, Provider<WorkerCreator>> workerFactories) {
        super();
        Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override // androidx.work.WorkerFactory
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Object obj;
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        // A linear scan comparing Class.getName(), the binary name such as Outer$Inner for a
        // nested class, so workerClassName must match that form exactly.
        Iterator it = this.workerFactories.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Class) ((Map.Entry) obj).getKey()).getName().equals(workerClassName)) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry == null) {
            // An unknown name throws instead of returning null, so WorkManager's default
            // reflection-based creation is not tried.
            throw new NullPointerException("Couldn't create Worker class: ".concat(workerClassName));
        }
        Provider provider = (Provider) entry.getValue();
        // An entry holding a null provider fails with the same message as a missing entry.
        if (provider != null) {
            // get() is called for each worker creation, so the provider's scoping decides whether
            // creators are shared.
            return ((WorkerCreator) provider.get()).createWorker(appContext, workerParameters);
        }
        throw new NullPointerException("Couldn't create Worker class: ".concat(workerClassName));
    }
}
