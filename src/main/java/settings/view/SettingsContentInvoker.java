/*
 * Compose lambda that draws the fragment's SettingsContent with the stored flags plus bit 1 set.
 */
package settings.view;

import androidx.compose.runtime.Composer;

import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsContentInvoker extends Lambda implements Function2 {
    public final SettingsFragment fragment;
    public final int flags;

    public SettingsContentInvoker(SettingsFragment settingsFragment, int flags) {
        super(2);
        this.fragment = settingsFragment;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Example: flags 8 gives 8 | 1 = 9, and flags 9 stays 9.
        SettingsFragment.SettingsContent(this.fragment, composer, this.flags | 1);
        return Unit.INSTANCE;
    }
}
