/*
 * Holds a value for a BaseGmsClient listener; subclasses supply the result and failure dispatch,
 * and unregister detaches the entry.
 */
package api.client;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ListenerRegistration {

    public final BaseGmsClient owner;

    public boolean cancelled;

    public Object value;

    public ListenerRegistration(BaseGmsClient owner, Object value) {
        this.owner = owner;
        this.value = value;
        cancelled = false;
    }

    public abstract void dispatchResult();

    public abstract void dispatchFailure();

    public final void unregister() {
        synchronized (this) {
            // The value is cleared under this object's lock, and the entry is then removed from
            // the owner's zzt under that collection's own lock.
            value = null;
        }

        synchronized (owner.zzt) {
            owner.zzt.remove(this);
        }
    }
}
