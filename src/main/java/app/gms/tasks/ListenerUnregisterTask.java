package app.gms.tasks;

import android.os.RemoteException;


import common.core.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Task of kind 4 that removes a listener by key and completes its source with a Boolean.
 */
public final class ListenerUnregisterTask extends ListenerTask<Boolean> {
    public final ListenerKey<?> listenerKey;

    @Override
    public final boolean isAutoResolve(CancelSuccessHandler<?> cancelSuccessHandler) {
        if (((PendingValue) cancelSuccessHandler.pendingByKey.get(this.listenerKey)) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final Feature[] getFeatures(CancelSuccessHandler<?> cancelSuccessHandler) {
        if (((PendingValue) cancelSuccessHandler.pendingByKey.get(this.listenerKey)) == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final void unregister(CancelSuccessHandler<?> cancelSuccessHandler) throws RemoteException {
        if (((PendingValue) cancelSuccessHandler.pendingByKey.remove(this.listenerKey)) != null) {
            throw null;
        }
        // Reached only when nothing was pending under the key, which was removed above, so the
        // result is FALSE.
        this.completionSource.trySetResult(Boolean.FALSE);
    }

    public ListenerUnregisterTask(ListenerKey<?> listenerKey2, TaskCompletionSource<Boolean> taskCompletionSource) {
        super(4, taskCompletionSource);
        this.listenerKey = listenerKey2;
    }

    /**
     * This task registers no completion tracking.
     */
    @Override
    public final void registerCompletion(CompletionRegistry completionRegistry, boolean z) {
    }
}
