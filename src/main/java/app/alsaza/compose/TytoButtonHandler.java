/*
 * Handles the enter button for the bound TytoActivityViewModel. invoke logs an event chosen by
 * whether the service is active. It then launches EnterClickCoroutine in the scope from
 * BubblesScreenState.viewModelScope and returns Unit at once, without waiting for the coroutine.
 */
package app.alsaza.compose;

import app.common.BubblesScreenState;
import app.landevex.BiLogger;
import kotlinx.coroutines.BuildersKt;
import app.tyto.viewmodel.EnterClickCoroutine;
import app.tyto.viewmodel.TytoActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TytoButtonHandler extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        TytoActivityViewModel tytoActivityViewModel = (TytoActivityViewModel) this.receiver;
        if (tytoActivityViewModel.isServiceActive()) {
            BiLogger.logEvent("8034:8052:8122:1611");
        } else {
            BiLogger.logEvent("8034:8054:8122:1611");
        }
        // An empty context and DEFAULT start schedule the coroutine immediately in the scope's own
        // context; the null is passed straight to the coroutine's constructor.
        BuildersKt.launch(BubblesScreenState.viewModelScope(tytoActivityViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnterClickCoroutine(tytoActivityViewModel, null));
        return Unit.INSTANCE;
    }

    public TytoButtonHandler(Object obj) {
        super(0, obj, TytoActivityViewModel.class, "onEnterAndRegistrationToTytoButtonClicked", "onEnterAndRegistrationToTytoButtonClicked()V", 0);
    }
}
