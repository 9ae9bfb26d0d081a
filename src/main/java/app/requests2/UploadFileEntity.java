/*
 * Models one file in an upload flow: a fixed id, local URI and cleansing flag, plus a state and a
 * remote URI that stay mutable. The main constructor rejects null for every reference argument.
 * The mask constructor puts Uri.EMPTY in place of the remote URI when bit 16 is set, which lets
 * callers omit it. toString, equals and hashCode cover all five fields, the mutable ones included.
 */
package app.requests2;

import app.common.StringBuilders;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileEntity {
    public final String id;
    public final Uri localUri;
    public final boolean requiresCleansing;
    /**
     * Because equals and hashCode read these two fields, changing them alters the hash of an
     * entity already kept in a hash-based set or map.
     */
    public UploadState state;
    public Uri remoteUri;

    public enum UploadState {
        UPLOADING,
        UPLOADED,
        FAILED,
        DELETING
    }

    public UploadFileEntity(
            String id,
            Uri localUri,
            boolean requiresCleansing,
            UploadState state,
            Uri remoteUri
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(localUri, "localUri");
        Intrinsics.checkNotNullParameter(state, "state");
        // A missing remote URI must be given as Uri.EMPTY or through the mask constructor, because
        // null is rejected here.
        Intrinsics.checkNotNullParameter(remoteUri, "remoteUri");
        this.id = id;
        this.localUri = localUri;
        this.requiresCleansing = requiresCleansing;
        this.state = state;
        this.remoteUri = remoteUri;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("UploadFileEntity(id=");
        builder.append(this.id);
        builder.append(", localUri=");
        builder.append(this.localUri);
        builder.append(", requiresCleansing=");
        builder.append(this.requiresCleansing);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", remoteUri=");
        builder.append(this.remoteUri);
        builder.append(')');
        return builder.toString();
    }

    // Bit 0x10 of the mask selects the default remote URI (Uri.EMPTY)
    public UploadFileEntity(String id, Uri localUri, boolean requiresCleansing, UploadState state, Uri remoteUri, int mask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested; with that bit clear the given remoteUri passes through, so a null
        // then fails the main constructor's check.
        this(id, localUri, requiresCleansing, state, (mask & 16) != 0 ? Uri.EMPTY : remoteUri);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadFileEntity)) {
            return false;
        }
        UploadFileEntity fileEntity = (UploadFileEntity) other;
        if (!Intrinsics.areEqual(this.id, fileEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localUri, fileEntity.localUri)) {
            return false;
        }
        if (this.requiresCleansing != fileEntity.requiresCleansing) {
            return false;
        }
        // state is compared by identity, which for enum constants is the same as equality.
        if (this.state != fileEntity.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteUri, fileEntity.remoteUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the same order as equals, counting the flag as 1 or
        // 0.
        return (((((((this.id.hashCode() * 31) + this.localUri.hashCode()) * 31) + (this.requiresCleansing ? 1 : 0)) * 31) + this.state.hashCode()) * 31) + this.remoteUri.hashCode();
    }
}
