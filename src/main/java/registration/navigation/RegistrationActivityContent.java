/*
 * Compose lambda that calls TytoRegistrationActivity.renderContent again with the activity and
 * screen state captured at construction.
 */
package registration.navigation;

import app.family3.MemberColorViewModel;

import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class RegistrationActivityContent extends Lambda implements Function2 {
    public final TytoRegistrationActivity $activity;
    public final int $changed;
    public final MemberColorViewModel $screenState;

    public RegistrationActivityContent(TytoRegistrationActivity tytoRegistrationActivity, MemberColorViewModel memberColorViewModel, int changed) {
        // Arity 2 matches the composer and change-flag arguments that invoke receives.
        super(2);
        this.$activity = tytoRegistrationActivity;
        this.$screenState = memberColorViewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming change flags are read and discarded. renderContent instead receives the
        // captured $changed with its lowest bit forced on by the OR with 1.
        TytoRegistrationActivity.renderContent(this.$activity, this.$screenState, composer, this.$changed | 1);
        return Unit.INSTANCE;
    }
}
