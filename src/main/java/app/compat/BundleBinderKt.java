/*
 * Checks through Kotlin's parameter checks that the bundle and key are non-null, then stores the
 * binder under that key with Bundle.putBinder; the binder itself is not checked.
 */
package app.compat;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public final class BundleBinderKt {
    public static final void putBinder(final Bundle bundle, final String s, final IBinder binder) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(s, "key");
        bundle.putBinder(s, binder);
    }
}
