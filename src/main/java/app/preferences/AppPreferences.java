/*
 * Holds a non-null SharedPreferences in a public final field; the static block only creates a
 * Companion object that has no members and is not stored.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public final SharedPreferences preferences;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public AppPreferences(SharedPreferences sharedPref) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.preferences = sharedPref;
    }
}
