/*
 * Holds the suspended state of the bridge view model's reportAuthStatus call as a Kotlin coroutine
 * continuation, with two view-model slots, L$0 and L$1. When resumed, invokeSuspend keeps the
 * delivered value in result and hands this object back to reportAuthStatus.
 */
package app.tyto.dialog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renletix.obnetec.ui.tyto.bridge.viewmodel.TytoBridgeActivityViewModel", f = "TytoBridgeActivityViewModel.kt", l = {169, 170}, m = "showTransitionToTytoUi")
public final class ShowTransitionContinuation extends ContinuationImpl {
    public int label;
    public TytoBridgeActivityViewModel L$0;
    public TytoBridgeActivityViewModel L$1;
    public Object result;
    public final TytoBridgeActivityViewModel this$0;

    public ShowTransitionContinuation(TytoBridgeActivityViewModel tytoBridgeActivityViewModel, Continuation<? super ShowTransitionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = tytoBridgeActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags a resume, so reportAuthStatus continues from its saved step
        // rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return TytoBridgeActivityViewModel.reportAuthStatus(this.this$0, this);
    }
}
