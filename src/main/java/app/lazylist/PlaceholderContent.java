/*
 * A composable body that emits no UI, whether or not it is skipped. ComposableSingletons wraps its
 * single shared instance as firstContent.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class PlaceholderContent extends Lambda implements Function2 {
    public static final PlaceholderContent instance;

    public PlaceholderContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerPower, Object obj) {
        final Composer _composer;
        int n;

        _composer = (Composer) composerPower;
        n = ((Number) obj).intValue();
        // This uses the same skip rule as ChoicePickerContent: flags masked with 0xB equal to 2,
        // plus a composer that is skipping.
        if ((n & 0xB) == 0x2 && _composer.getSkipping()) {
            _composer.skipToGroupEnd();
        } else {
            Object owner = ComposerKt.isTraceInProgress();
        }
        return Unit.INSTANCE;
    }

    static { instance = new PlaceholderContent(); }
}
