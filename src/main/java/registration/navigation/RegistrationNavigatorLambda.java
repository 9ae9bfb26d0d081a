/*
 * Coroutine body, run with a CoroutineScope receiver, that starts a MemberColorViewModel and, on
 * its first run only, begins loading data. The family members' colors and the value produced by a
 * DataCallable are zipped with InfoColorPairCombiner.colorCustomerPair. The work runs on the io
 * scheduler, and the result is delivered on the Android main thread to a ResultHandler on success
 * or to a CallbackDispatcher on error.
 */
package registration.navigation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import disclaimer.LoaderController;

import app.family3.MemberColorViewModel;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.screens.ResultHandler;

import app.startup.CallbackDispatcher;

import familymembers.InfoColorPairCombiner;

import loaders.DataCallable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

@DebugMetadata(c = "com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity$TytoRegistrationNavigatorComponent$1", f = "TytoRegistrationActivity.kt", l = {}, m = "invokeSuspend")
public final class RegistrationNavigatorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MemberColorViewModel viewModel;
    public final LoaderController loaderController;

    public RegistrationNavigatorLambda(MemberColorViewModel loginViewModel, LoaderController loginLoaderController, Continuation<? super RegistrationNavigatorLambda> continuation) {
        super(2, (Continuation) continuation);
        viewModel = loginViewModel;
        loaderController = loginLoaderController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call returns a new instance that carries the same view model and loader controller
        // and is bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new RegistrationNavigatorLambda(viewModel, loaderController, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this call and runs its body with Unit as the resumed result.
        return ((RegistrationNavigatorLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, this rethrows it before any view-model work is
        // done.
        ResultKt.throwOnFailure(result);
        viewModel.start();
        // Only subscribe to the data source once
        if (!viewModel.shouldLoad) {
            viewModel.shouldLoad = true;
            // Keeping the Disposable in viewModel.disposables lets the view model cancel the
            // request when it clears them. zip emits only after both sources succeed, and the
            // first error is routed to the error consumer instead.
            viewModel.disposables.add(Single.zip(viewModel.familyMembersColorsProvider.getFamilyMembersColors(), Single.fromCallable(new DataCallable(viewModel, 11)), InfoColorPairCombiner.colorCustomerPair)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultHandler(viewModel, 8), new CallbackDispatcher(viewModel, 6)));
        }
        return Unit.INSTANCE;
    }
}
