package androidx.fragment.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class n_2 {
    // One step of a data-class hash: the running hash plus the float's hash, times the multiplier.
    public static int h(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    // String.format over the first count arguments; the message names the call for the null check.
    public static String k(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    // The hosting activity's default creation extras, as a fragment's view-model lazy falls back to.
    public static CreationExtras m(Fragment fragment, String message) {
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, message);
        return extras;
    }

    public static void o(Object first, String firstName, Object second, String secondName, Object third, String thirdName, Object fourth, String fourthName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
        Intrinsics.checkNotNullParameter(fourth, fourthName);
    }

    // rememberCoroutineScope's remembered holder of a new composition-scoped coroutine scope.
    public static Object i(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
