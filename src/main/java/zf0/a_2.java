/*
 * Supplies Kotlin's platform hook for attaching suppressed exceptions. On each call it chooses
 * between Throwable.addSuppressed and the inherited implementation, based on an Android SDK level
 * read once by reflection in the nested holder class.
 */
package zf0;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses {@link Throwable#addSuppressed} directly unless the runtime reports an Android SDK below 19.
 */
public class a_2 extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // An unknown SDK version means a non-Android runtime, where addSuppressed is available
        if (a_3.a == null || a_3.a >= 19) {
            cause.addSuppressed(exception);
        } else {
            // For example, SDK 18 takes this branch, while SDK 21 uses the direct call above.
            super.addSuppressed(cause, exception);
        }
    }

    /**
     * Holder whose static initialiser runs on the first access of a, so the reflective lookup
     * happens only once.
     */
    public static final class a_3 {
        public static final java.lang.Integer a;

        static {
            java.lang.Integer sdkIntValue;
            java.lang.Integer sdkIntField = null;
            // Any failure, such as the class being absent outside Android, is swallowed and leaves
            // the level unknown.
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object sdkIntFieldValue = versionClass.getField("SDK_INT").get(null);
                if (sdkIntFieldValue instanceof java.lang.Integer)
                    sdkIntField = (java.lang.Integer) sdkIntFieldValue;
            } catch (java.lang.Throwable t) {
                // ignore
            }

            // Zero or negative values are treated as unknown as well, so a ends up null.
            if (sdkIntField != null && sdkIntField > 0)
                sdkIntValue = sdkIntField;
            else
                sdkIntValue = null;

            a = sdkIntValue;
        }
    }
}
