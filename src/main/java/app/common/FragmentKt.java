package app.common;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small steps that compiled Kotlin code shares: string builders started on given parts, a
 * non-null check, the host activity's view model store, and a remembered interaction source.
 */
public final class FragmentKt {

    private FragmentKt() {
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void requireItem(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The message ids of the bubbles data are strings. */
    public static String messageIdOf(int id) {
        return String.valueOf(id);
    }

    public static ViewModelStore activityViewModelStore(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    /** Creates the interaction source and stores it in the composer's current remembered slot. */
    public static Object createInteractionSource(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
