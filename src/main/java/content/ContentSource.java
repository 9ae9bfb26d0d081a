/*
 * Exposes a label directly or through a Task, plus a refresh call.
 */
package content;

import com.google.android.gms.tasks.Task;

public interface ContentSource {
    String getLabel();

    Task<String> observeLabel();

    void refresh();
}
