/*
 * Builds the registration navigation graph on the given NavGraphBuilder receiver. It adds five
 * destinations, each by passing a route string and a composable lambda to
 * BubblesScreenState.composable. Every lambda captures the same nav controller, loader view model
 * and activity, or the subset its screen takes. All screens therefore share one navigation
 * controller and one loading state.
 */
package registration.navigation;

import app.common.BubblesScreenState;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;

import kotlin.jvm.functions.Function1;

import disclaimer.LoaderController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import registration.NavTarget;

public final class RegistrationNavGraph extends Lambda implements Function1 {
    public final TytoRegistrationActivity $activity;
    public final NavHostController $navController;
    public final LoaderController $viewModel;

    public RegistrationNavGraph(NavHostController navController, LoaderController loaderController, TytoRegistrationActivity tytoRegistrationActivity) {
        super(1);
        this.$navController = navController;
        this.$viewModel = loaderController;
        this.$activity = tytoRegistrationActivity;
    }

    @Override
    public final Object invoke(Object receiver) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) receiver;
        // Throws if the builder is null. The given name is what the error reports.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        NavTarget navTarget = NavTarget.OwnershipScreen;
        // Route strings must match the ones used when navigating; "ownership" is also the start
        // destination set in RegistrationNavHost. Each screen's lambda is wrapped with its own
        // fixed integer key and tracking enabled.
        BubblesScreenState.composable(navGraphBuilder, "ownership", ComposableLambdaKt.composableLambdaInstance(321650080, true, new RegistrationFormComposable(this.$navController, this.$viewModel, this.$activity)));
        NavTarget navTarget2 = NavTarget.DisclaimerScreen;
        BubblesScreenState.composable(navGraphBuilder, "disclaimer", ComposableLambdaKt.composableLambdaInstance(-275313769, true, new RegistrationStatusComposable(this.$navController, this.$activity)));
        NavTarget navTarget3 = NavTarget.EmailConfirmationScreen;
        // Constructor argument order differs between the screen classes; this one takes the
        // activity first. Check each signature when changing what is captured.
        BubblesScreenState.composable(navGraphBuilder, "email_confirmation", ComposableLambdaKt.composableLambdaInstance(542581592, true, new RegistrationHeaderComposable(this.$activity, this.$navController, this.$viewModel)));
        NavTarget navTarget4 = NavTarget.FamilyMembersScreen;
        BubblesScreenState.composable(navGraphBuilder, "family_members", ComposableLambdaKt.composableLambdaInstance(1360476953, true, new RegistrationDetailsComposable(this.$navController, this.$viewModel, this.$activity)));
        NavTarget navTarget5 = NavTarget.SuccessScreen;
        BubblesScreenState.composable(navGraphBuilder, "success", ComposableLambdaKt.composableLambdaInstance(-2116594982, true, new RegistrationSummaryComposable(this.$viewModel, this.$activity)));
        return Unit.INSTANCE;
    }
}
