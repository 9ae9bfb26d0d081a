/*
 * Compose content lambda that hosts the registration screens. It creates a NavHost on the captured
 * controller, starting at the "ownership" route, with RegistrationNavGraph supplying the
 * destinations.
 */
package registration.navigation;

import androidx.navigation.NavHostController;

import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;

import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function2;

import disclaimer.LoaderController;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import registration.NavTarget;

public final class RegistrationNavHost extends Lambda implements Function2 {
    public final TytoRegistrationActivity $activity;
    public final NavHostController $navController;
    public final LoaderController $viewModel;

    public RegistrationNavHost(NavHostController navController, LoaderController loaderController, TytoRegistrationActivity tytoRegistrationActivity) {
        super(2);
        this.$navController = navController;
        this.$viewModel = loaderController;
        this.$activity = tytoRegistrationActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Recomposition is skipped through skipToGroupEnd when the change flags masked with 11
        // equal 2 and the composer reports it can skip. Otherwise the NavHost is emitted again.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            NavTarget navTarget = NavTarget.OwnershipScreen;
            // The null arguments leave NavHost's other optional parameters unset.
            NavHostKt.NavHost(this.$navController, "ownership", null, null, null, null, null, null, null, null, new RegistrationNavGraph(this.$navController, this.$viewModel, this.$activity), composer, 56, 0, 1020);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
