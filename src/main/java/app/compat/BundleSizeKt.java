/*
 * Two helpers store an android.util Size or SizeF in a Bundle under a key, after Kotlin parameter
 * checks reject a null bundle or key; the stored value itself is not checked.
 */
package app.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.internal.Intrinsics;

public final class BundleSizeKt {
    public static final void putSize(final Bundle bundle, final String s, final Size size) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(s, "key");
        bundle.putSize(s, size);
    }
    
    public static final void putSizeF(final Bundle bundle, final String s, final SizeF sizeF) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(s, "key");
        bundle.putSizeF(s, sizeF);
    }
}
