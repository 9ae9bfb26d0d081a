/*
 * Holds the suspended state of the bridge view model's emitServiceStatus call as a Kotlin
 * coroutine continuation. On resumption, invokeSuspend records the delivered value and calls that
 * method again with this object, which keeps a MutableSharedFlow in L$0 between steps.
 */
package app.tyto.dialog;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renletix.obnetec.ui.tyto.bridge.viewmodel.TytoBridgeActivityViewModel", f = "TytoBridgeActivityViewModel.kt", l = {185, 184}, m = "showTytoActivityStateUi")
public final class ShowActivityStateContinuation extends ContinuationImpl {
    public int label;
    public MutableSharedFlow L$0;
    public Object result;
    public final TytoBridgeActivityViewModel this$0;

    public ShowActivityStateContinuation(TytoBridgeActivityViewModel tytoBridgeActivityViewModel, Continuation<? super ShowActivityStateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = tytoBridgeActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, so emitServiceStatus continues with this same
        // continuation instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return TytoBridgeActivityViewModel.emitServiceStatus(this.this$0, this);
    }
}
