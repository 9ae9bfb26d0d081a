/*
 * A Kotlin error callback that writes a failure to toggle test tracking state to Android's error
 * log and returns Unit.
 */
package container;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogToggleError extends Lambda implements Function1 {
    public static final LogToggleError INSTANCE = new LogToggleError();

    public LogToggleError() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        // The cast only shapes the concatenated message; a non-null argument that is not a
        // Throwable throws ClassCastException.
        Log.e("ContainerViewModel", "Error Toggling test tracking state : " + ((Throwable) error));
        return Unit.INSTANCE;
    }
}
