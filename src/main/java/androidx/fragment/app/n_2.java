package androidx.fragment.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import enums.EnumOrdinals;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class n_2 {
    // The server code of a doctor request's status, held as an int enum (ordinal plus one) over the
    // five statuses the details mapper knows: 1 and 6 carry both bubbles, 2 and 4 the member's
    // request only, 8 the doctor's reply only.
    public static int e(int status) {
        switch (EnumOrdinals.ordinal(status)) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 4;
            case 3: return 6;
            case 4: return 8;
            default: throw null;
        }
    }

    // The name of the same status, as the details screen's status text.
    public static String f(int status) {
        switch (EnumOrdinals.ordinal(status)) {
            case 0: return "ANSWERED";
            case 1: return "SENT";
            case 2: return "CANCELED";
            case 3: return "ANSWERED_WITH_APPOINTMENT";
            case 4: return "DOCTOR_APPROVAL";
            default: throw null;
        }
    }

    // rememberCoroutineScope's remembered holder of a new composition-scoped coroutine scope.
    public static Object i(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
