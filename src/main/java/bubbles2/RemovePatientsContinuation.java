/*
 * Holds the suspended state of RegisterAndRemoveTytoPatientsFromUserAccount.removePatients between
 * resumptions. label records the step reached, and useCase, argument and iterator keep values that
 * the loop needs after each suspension.
 */
package bubbles2;

import java.util.Iterator;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.renletix.obnetec.domain.tyto.RegisterAndRemoveTytoPatientsFromUserAccount", f = "RegisterAndRemoveTytoPatientsFromUserAccount.kt", l = 52, m = "removePatients")
public final class RemovePatientsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public RegisterAndRemoveTytoPatientsFromUserAccount useCase;
    public String argument;
    public Iterator iterator;
    public final RegisterAndRemoveTytoPatientsFromUserAccount this$0;

    public RemovePatientsContinuation(RegisterAndRemoveTytoPatientsFromUserAccount registerAndRemoveTytoPatients, kotlin.coroutines.Continuation<? super RemovePatientsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = registerAndRemoveTytoPatients;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the result is stored and the top bit of label is set before removePatients is
        // re-entered with this object. Its two arguments are passed as null, so the call relies on
        // the state kept here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RegisterAndRemoveTytoPatientsFromUserAccount.removePatients(this.this$0, null, null, this);
    }
}
