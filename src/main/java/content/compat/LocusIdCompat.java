/*
 * Wraps a non-empty id string, and on API 29 and above also holds a platform LocusId built from
 * it. Equality and hash code depend only on the id, so two instances with the same id match
 * whatever mWrapped holds.
 */
package content.compat;

import app.common.StringBuilders;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String mId;
    /**
     * Null below Android Q, where the platform LocusId class is unavailable.
     */
    public final LocusId mWrapped;

    public LocusIdCompat(String id) {
        // A null or empty id falls through to the exception, so a constructed instance always has
        // a non-empty mId.
        if (!TextUtils.isEmpty(id)) {
            this.mId = id;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.mWrapped = Api29Impl.create(id);
                return;
            } else {
                this.mWrapped = null;
                return;
            }
        }
        throw new IllegalArgumentException("id cannot be empty");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocusIdCompat.class != obj.getClass()) {
            return false;
        }
        LocusIdCompat locusIdCompat = (LocusIdCompat) obj;
        String str = this.mId;
        if (str == null) {
            if (locusIdCompat.mId != null) {
                return false;
            }
        } else if (!str.equals(locusIdCompat.mId)) {
            return false;
        }
        return true;
    }

    /**
     * Keeps the LocusId calls in a separate class, which the constructor reaches only after the
     * API 29 check.
     */
    public static final class Api29Impl {
        public static LocusId create(String id) {
            return new LocusId(id);
        }

        public static String toIdString(LocusId locusId) {
            return locusId.getId();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only the length of the id is printed, not the id itself
        StringBuilder builder = StringBuilders.of("LocusIdCompat[");
        // For the id "abc" the result is LocusIdCompat[3_chars].
        builder.append(this.mId.length() + "_chars");
        builder.append("]");
        return builder.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.mId;
        return 31 + (str == null ? 0 : str.hashCode());
    }
}
