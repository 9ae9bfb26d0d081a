/*
 * Three-argument suspend lambda that only returns Unit. invoke ignores its scope and offset,
 * builds a fresh instance on the given continuation, and runs invokeSuspend with Unit right away.
 */
package t;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt$draggable$6", f = "Draggable.kt", l = {}, m = "invokeSuspend")
public final class v_2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public v_2(Continuation<? super v_2> continuation) {
    super(3, (Continuation) continuation);
  }
  
  @Override
  public final Object invoke(Object scope, Object offset, Object continuation) {
    v_2 lambda = new v_2((Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    // Unit is not a failure result, so on the invoke path this check passes and Unit is returned.
    ResultKt.throwOnFailure(result);
    return Unit.INSTANCE;
  }
}
