/*
 * Holds the suspended state of the bridge view model's hasMatchingAccountPatient call as a Kotlin
 * coroutine continuation. When the awaited work completes, invokeSuspend stores the outcome and
 * passes this object back into that method so it can carry on from where it paused.
 */
package app.tyto.dialog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renletix.obnetec.ui.tyto.bridge.viewmodel.TytoBridgeActivityViewModel", f = "TytoBridgeActivityViewModel.kt", l = {136}, m = "isUserRegisteredToService")
public final class IsUserRegisteredContinuation extends ContinuationImpl {
    public int label;
    public TytoBridgeActivityViewModel L$0;
    public Object result;
    public final TytoBridgeActivityViewModel this$0;

    public IsUserRegisteredContinuation(TytoBridgeActivityViewModel tytoBridgeActivityViewModel, Continuation<? super IsUserRegisteredContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = tytoBridgeActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label is the coroutine resume flag. It lets the re-entered method
        // see that this continuation is being resumed rather than started fresh, so it reuses this
        // object.
        this.label |= Integer.MIN_VALUE;
        return TytoBridgeActivityViewModel.hasMatchingAccountPatient(this.this$0, this);
    }
}
