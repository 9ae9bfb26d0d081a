/*
 * Compose lambda wrapper that runs the wrapped content with the same composer, or skips its group
 * when recomposition allows it. invoke reads the changed flags passed by the caller. When the
 * masked flags equal 2 and the composer is skipping, it calls skipToGroupEnd instead of the
 * content.
 */
package app.ui.shadow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;

public final class ThemedContent extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;

    public ThemedContent(Function2<? super Composer, ? super Integer, Unit> content) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Object instance;
        Composer composer = (Composer) composerObj;
        // content runs unless the masked bits equal 2 and composer.getSkipping() is true; e.g. changed 2
        // gives 2 & 11 = 2, changed 3 gives 3
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            instance = ComposerKt.isTraceInProgress();
            // The content always receives 0 as its changed flags, not the caller's value.
            this.content.invoke(composer, 0);
        } else {
            // Skipping keeps the group's previous output instead of running content again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
