/*
 * Holds the suspended state of the bridge view model's emitAuthResult call as a Kotlin coroutine
 * continuation. Each time the awaited step completes, invokeSuspend saves its value in result and
 * re-enters emitAuthResult with this object, which keeps a MutableSharedFlow in L$0.
 */
package app.tyto.dialog;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renletix.obnetec.ui.tyto.bridge.viewmodel.TytoBridgeActivityViewModel", f = "TytoBridgeActivityViewModel.kt", l = {165, 165}, m = "showTransitionToTytoWithFamilyMembersUi")
public final class ShowFamilyTransitionContinuation extends ContinuationImpl {
    public int label;
    public MutableSharedFlow L$0;
    public Object result;
    public final TytoBridgeActivityViewModel this$0;

    public ShowFamilyTransitionContinuation(TytoBridgeActivityViewModel tytoBridgeActivityViewModel, Continuation<? super ShowFamilyTransitionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = tytoBridgeActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is the coroutine resume flag, which tells emitAuthResult to pick up its
        // saved state from this object.
        this.label |= Integer.MIN_VALUE;
        return TytoBridgeActivityViewModel.emitAuthResult(this.this$0, this);
    }
}
