/*
 * A task of kind 4 that works on the map returned by zah() of the zabq it is given, keyed by its
 * ListenerKey. When removing that key finds no entry, zac completes the inherited
 * TaskCompletionSource (zaa) with FALSE. For a key with no entry, zaa reports false and zab
 * reports null. zag does nothing, so this task never registers with a completion registry.
 */
package app.gms.tasks;

import android.os.RemoteException;


import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zaci;
import com.google.android.gms.common.api.internal.zad;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerUnregisterTask extends zad {
    public final ListenerKey<?> listenerKey;

    @Override
    public final boolean zaa(zabq cancelSuccessHandler) {
        if (((zaci) cancelSuccessHandler.zah().get(this.listenerKey)) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final Feature[] zab(zabq cancelSuccessHandler) {
        if (((zaci) cancelSuccessHandler.zah().get(this.listenerKey)) == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final void zac(zabq cancelSuccessHandler) throws RemoteException {
        // This uses remove, not get, so the key is taken out of the map here and a later lookup
        // for the same key finds nothing.
        if (((zaci) cancelSuccessHandler.zah().remove(this.listenerKey)) != null) {
            throw null;
        }
        // trySetResult leaves an already completed task as it is instead of throwing, so a
        // repeated run is harmless.
        this.zaa.trySetResult(Boolean.FALSE);
    }

    public ListenerUnregisterTask(ListenerKey<?> listenerKey2, TaskCompletionSource<Boolean> taskCompletionSource) {
        // Kind 4 goes to the base constructor together with the completion source that zac later
        // completes.
        super(4, taskCompletionSource);
        this.listenerKey = listenerKey2;
    }

    @Override
    public final void zag(zaad completionRegistry, boolean z) {
    }
}
