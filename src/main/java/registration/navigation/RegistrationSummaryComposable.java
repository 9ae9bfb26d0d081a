/*
 * Content lambda for one navigation destination. Given the back-stack entry and the Composer, it
 * gets a LoadingViewModel scoped to the current ViewModelStoreOwner, using the activity's factory.
 * It then emits the screen composable with the captured loader controller; this destination holds
 * no nav controller.
 */
package registration.navigation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;

import kotlin.jvm.functions.Function3;

import disclaimer.LoaderController;
import disclaimer.TytoSuccessScreenKt;

import app.family3.LoadingViewModel;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.Unit;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class RegistrationSummaryComposable extends Lambda implements Function3 {
    public final LoaderController loaderController;
    public final TytoRegistrationActivity activity;

    public RegistrationSummaryComposable(LoaderController loaderController, TytoRegistrationActivity activity) {
        // The loader controller and activity are captured once here and reused by every
        // invocation.
        super(3);
        this.loaderController = loaderController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        NavBackStackEntry it = (NavBackStackEntry) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        Object key = ComposerKt.isTraceInProgress();
        ViewModelProvider.Factory factory = activity.getViewModelFactory();
        // The view-model lookup sits in its own replaceable group, which endReplaceableGroup
        // closes before the screen is emitted, so the start and end calls must stay paired.
        composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // A view model cannot be scoped without a store owner in the composition, so this throws
        // IllegalStateException at once.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        // An owner that implements HasDefaultViewModelProviderFactory supplies its default
        // creation extras; any other owner gets CreationExtras.Empty.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // ViewModelProvider caches by owner and class, so a recomposition under the same owner
        // gets the same LoadingViewModel back. The activity's factory is used only when the first
        // instance is created.
        ViewModel model = ViewModelKt.viewModel(LoadingViewModel.class, owner, null, factory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        TytoSuccessScreenKt.TytoSuccessScreen(
                loaderController,
                (LoadingViewModel) model,
                composer,
                70);
        return Unit.INSTANCE;
    }
}
