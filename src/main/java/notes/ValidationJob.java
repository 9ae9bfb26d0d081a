package notes;

import app.spinner.ListAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by validateNotes when the notes are invalid: emits the invalid-input action on the
 * screen's event flow, which scrolls the text field into view and announces the error.
 */
public final class ValidationJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final NotesViewModel viewModel;

   public ValidationJob(NotesViewModel viewModel, Continuation<?> completion) {
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      return this.viewModel.eventFlow.emit(ListAction.ViewAction2.Idle.INSTANCE, continuation);
   }
}
