package settings.view;

import androidx.compose.runtime.Composer;

import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import f0.p_2;
import f0.p_2$b;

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
        // Takes the composer.A() path only when (second & 11) == 2 and composer.u() holds. With
        // second 2 the mask test passes, with 3 it does not.
        if ((((Number) second).intValue() & 11) == 2 && composer.u()) {
            composer.A();
        } else {
            p_2$b runtimeState = p_2.a_5;
            SettingsFragment.SettingsContent(this.fragment, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
