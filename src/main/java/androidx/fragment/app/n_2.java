package androidx.fragment.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class n_2 {
    // rememberCoroutineScope's remembered holder of a new composition-scoped coroutine scope.
    public static Object i(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
