/*
 * Continuation that ignores the incoming task. It returns an already-completed Task holding a new
 * ArrayList copy of the collection it was built with.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import com.google.android.gms.tasks.Task;

public final class WhenAllContinuation implements Continuation {
    public final Collection tasks;

    public WhenAllContinuation(Collection collection) {
        this.tasks = collection;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // A fresh list is built on each call, so later changes to the collection do not alter
        // results already returned.
        ArrayList list = new ArrayList<>();
        list.addAll(this.tasks);
        return com.google.android.gms.tasks.Tasks.forResult(list);
    }
}
