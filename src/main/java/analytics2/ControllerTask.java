/*
 * Callable that, when enabled, schedules a settings fetch for a Controller on the controller's own
 * executor and returns null in every case. The fetch runnable is wrapped in a CompletionRunnable
 * tied to a fresh TaskCompletionSource.
 */
package analytics2;

import reporting.Analytics;
import reporting.CompletionRunnable;
import reporting.Controller;
import reporting.SettingsFetchRunnable;
import settings.Settings;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ControllerTask implements Callable {

    public final boolean enabled;
    public final Controller controller;
    public final Settings settings;

    public ControllerTask(boolean enabled, Controller controller, Settings settings) {
        this.enabled = enabled;
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public final Object call() throws Exception {
        // When disabled, nothing is scheduled and call() simply returns null.
        if (this.enabled) {
            Controller controller = this.controller;
            Settings settings = this.settings;
            Executor executor = controller.executor;
            SettingsFetchRunnable fetchRunnable = new SettingsFetchRunnable(controller, settings);
            ExecutorService executorService = Analytics.executorService;
            // The fetch outcome is reported only to this local completion source; call() returns
            // null without reading it.
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            executor.execute(new CompletionRunnable(fetchRunnable, completionSource));
        }
        return null;
    }
}
