/*
 * Value holder for a possibly null Uri and an int drawable resource id. equals and hashCode use
 * both values. Because uri is not final, reassigning it changes both, which would strand the
 * object if it already sits in a hash set or map.
 */
package member.data;

import app.common.StringBuilders;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MemberProfileImageData {

    public final int defaultProfileImageDrawableRes;

    /**
     * Not final, unlike the resource id, so it can be replaced after construction.
     */
    public Uri uri;

    public MemberProfileImageData(Uri uri, int defaultProfileImageDrawableRes) {
        this.uri = uri;
        this.defaultProfileImageDrawableRes = defaultProfileImageDrawableRes;
    }

    @Override
    public final String toString() {
        StringBuilder q = StringBuilders.of("MemberProfileImageData(uri=");
        q.append(this.uri);
        q.append(", defaultProfileImageDrawableRes=");
        return q.append(this.defaultProfileImageDrawableRes).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberProfileImageData)) {
            return false;
        }
        MemberProfileImageData memberProfileImageData = (MemberProfileImageData) obj;
        return Intrinsics.areEqual(this.uri, memberProfileImageData.uri) && this.defaultProfileImageDrawableRes == memberProfileImageData.defaultProfileImageDrawableRes;
    }

    @Override
    public final int hashCode() {
        Uri uri2 = this.uri;
        // A null uri counts as 0; for example, a null uri with resource id 5 hashes to 5,
        // otherwise the result is the uri's hash times 31 plus the id.
        return ((uri2 == null ? 0 : uri2.hashCode()) * 31) + this.defaultProfileImageDrawableRes;
    }
}
