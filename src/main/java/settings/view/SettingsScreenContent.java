/*
 * Compose lambda that draws the fragment's SettingsContent, or skips the group when Compose
 * reports that nothing changed.
 */
package settings.view;

import androidx.compose.runtime.Composer;

import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsScreenContent extends Lambda implements Function2 {
    public final SettingsFragment fragment;

    public SettingsScreenContent(SettingsFragment settingsFragment) {
        super(2);
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Takes the composer.skipToGroupEnd() path only when (second & 11) == 2 and composer.getSkipping() holds. With
        // second 2 the mask test passes, with 3 it does not.
        if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
            // Skipping reuses what this group produced on its last run.
            composer.skipToGroupEnd();
        } else {
            Object runtimeState = ComposerKt.isTraceInProgress();
            // The caller's flag bits are not forwarded, and SettingsContent always receives 8.
            // SettingsContentInvoker differs here, since it passes its own flags with bit 1 set.
            SettingsFragment.SettingsContent(this.fragment, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
