/*
 * Top-level Compose content for the registration flow. It reads the selected member, the
 * first-load flag and the loading flag, and passes them with the nav controller to
 * AppBarScreens.AppBarScreen. The content inside the app bar is the RegistrationNavHost lambda, so
 * the app bar wraps every registration destination.
 */
package registration.navigation;

import app.ui.entity.AppBarEntity;

import app.family3.MemberColorViewModel;

import app.members2.AppBarScreens;

import androidx.navigation.NavHostController;

import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;

import kotlin.jvm.functions.Function2;

import disclaimer.LoaderController;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class RegistrationScreen extends Lambda implements Function2 {
    public final TytoRegistrationActivity $activity;
    public final NavHostController $navController;
    public final MemberColorViewModel $screenState;
    public final LoaderController $viewModel;

    public RegistrationScreen(MemberColorViewModel memberColorViewModel, LoaderController loaderController, NavHostController navController, TytoRegistrationActivity tytoRegistrationActivity) {
        super(2);
        this.$screenState = memberColorViewModel;
        this.$viewModel = loaderController;
        this.$navController = navController;
        this.$activity = tytoRegistrationActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Same skip rule as RegistrationNavHost: unchanged flags plus a skipping composer jump to
        // the group end without reading any state.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            AppBarEntity state = this.$screenState.getSelectedMember();
            // firstLoad's value is cast to Boolean, so it must hold a Boolean for this read to
            // succeed.
            boolean booleanValue = ((Boolean) this.$screenState.firstLoad.getValue()).booleanValue();
            boolean booleanValue2 = this.$viewModel.loading.getValue().booleanValue();
            // The loading flag is passed before the first-load flag, the reverse of the order they
            // are read above. The nav host lambda is created through composableLambda with the
            // current composer and a fixed key.
            AppBarScreens.AppBarScreen(this.$navController, state, booleanValue2, booleanValue, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 749146971, true, new RegistrationNavHost(this.$navController, this.$viewModel, this.$activity)), composer, 1572872, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
