package androidx.activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class p_2 {
    // The store of a lazily produced owner, as a fragment's view-model lazy reads it.
    public static ViewModelStore j(Lazy<? extends ViewModelStoreOwner> owner, String message) {
        ViewModelStore store = owner.getValue().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }

    // Ends a toString builder: the last value, then the closing character.
    public static String o(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
