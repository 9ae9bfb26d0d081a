/*
 * Holds an event sequence and an extras byte array as a BackendRequest with value semantics:
 * events compare by equals, extras compare by content, and hashCode and toString use the same two
 * fields.
 */
package app.backend;

import app.common.StringBuilders;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.Arrays;

public final class BackendRequestValue
extends BackendRequest {
    public final Iterable<EventInternal> events;
    public final byte[] extras;

    /**
     * Both references are stored as given, so later changes to the caller's array show through
     * getExtras.
     */
    public BackendRequestValue(Iterable<EventInternal> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = object == this;
        boolean bl2 = true;
        if (bl) {
            return true;
        }
        if (!(object instanceof BackendRequest)) {
            return false;
        }
        BackendRequest other = (BackendRequest)object;
        // Extras compare by content, so two distinct arrays with equal bytes match; when the other
        // object is also this class, its field is read directly.
        if (!this.events.equals(other.getEvents()) || !Arrays.equals(this.extras, other instanceof BackendRequestValue ? ((BackendRequestValue)other).extras : other.getExtras())) {
            bl2 = false;
        }
        return bl2;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with the constant 1000003, which stays consistent with equals
        // because extras hash by content.
        return (this.events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras);
    }

    @Override
    public String toString() {
        return StringBuilders.of("BackendRequest{events=").append(this.events).append(", extras=").append(Arrays.toString(this.extras)).append("}").toString();
    }

    @Override
    public Iterable<EventInternal> getEvents() {
        return this.events;
    }

    @Override
    public byte[] getExtras() {
        return this.extras;
    }

    public static final class BackendRequestValueBuilder
    extends BackendRequest.BackendRequestBuilder {
        public Iterable<EventInternal> events;
        public byte[] extras;
    }
}
