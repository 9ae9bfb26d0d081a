package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.couchbase.lite.AbstractReplicator;
import com.couchbase.lite.internal.core.C4ReplicatorStatus;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

import events.EventChannel;
import g4.a0_2;
import g4.m_2$a;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs one of several small tasks chosen by kind. target and argument are cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException only when run() executes.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Each kind runs a different small task on target, using argument.
    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0: {
                androidx.constraintlayout.motion.widget.c_2 helper = (androidx.constraintlayout.motion.widget.c_2) this.target;
                View[] views = (View[]) this.argument;
                // A key of -1 means that tag is not used, so that pass is skipped.
                if (helper.p != -1) {
                    for (View view : views) {
                        // Each view gets its own System.nanoTime() reading, so the stamps can
                        // differ slightly across views.
                        view.setTag(helper.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (helper.q != -1) {
                    int length = views.length;
                    // i is still 0 from the top of run(), and this loop is its only user.
                    for (; i < length; i++) {
                        views[i].setTag(helper.q, null);
                    }
                }
                return;
            }
            case 1:
                ((x2.f_2.e_2) this.target).e((Typeface) this.argument);
                return;
            case 2: {
                s3.a_2.c_2 policy = (s3.a_2.c_2) this.target;
                policy.b.a();
                return;
            }
            case 3: {
                Context context = (Context) this.argument;
                // On API 28 and above the handler comes from ProfileInstallerInitializer.b_2.a.
                // Below that, a plain Handler on the main looper is used.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so nextInt gives 0 to 999 and the delay is
                // 5000 to 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new androidx.activity.i_2(context, 8), nextInt + 5000);
                return;
            }
            case 4: {
                g4.m_2 client = (g4.m_2) this.target;
                String[] tables = (String[]) this.argument;
                g4.l_2 tracker = client.b;
                // Observers receive this copy, not the caller's array.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                // Iteration holds tracker.k's lock, so observers cannot be added or removed
                // mid-loop. Entries whose key is m_2$a are skipped.
                synchronized (tracker.k) {
                    Iterator<Map.Entry<g4.l_2.c_2, g4.l_2.d_2>> iterator = tracker.k.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<g4.l_2.c_2, g4.l_2.d_2> entry = iterator.next();
                        g4.l_2.c_2 observer = entry.getKey();
                        g4.l_2.d_2 wrapper = entry.getValue();
                        if (!(observer instanceof m_2$a)) {
                            wrapper.b(tableNames);
                        }
                    }
                }
                return;
            }
            case 5: {
                Runnable command = (Runnable) this.target;
                a0_2 executor = (a0_2) this.argument;
                try {
                    command.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 6: {
                androidx.window.layout.q_2.c_2 listener = (androidx.window.layout.q_2.c_2) this.target;
                androidx.window.layout.u_2 newLayoutInfo = (androidx.window.layout.u_2) this.argument;
                listener.c.accept(newLayoutInfo);
                return;
            }
            case 7:
                AbstractReplicator.e((AbstractReplicator) this.target, (C4ReplicatorStatus) this.argument);
                return;
            case 8: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                // wantsReschedule is false, so JobScheduler does not retry this job.
                service.jobFinished(params, false);
                return;
            }
            case 9:
                ((gc.k_2) this.target).a((Intent) this.argument);
                return;
            case 10: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource task = (TaskCompletionSource) this.argument;
                try {
                    // Any Exception from messaging.a() fails the task instead of escaping run().
                    task.setResult(messaging.a());
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            }
            case 11: {
                gc.n_2 source = (gc.n_2) this.target;
                TaskCompletionSource task = (TaskCompletionSource) this.argument;
                try {
                    // As in kind 10, a thrown Exception fails the task rather than propagating.
                    task.setResult(source.a());
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            }
            case 12: {
                oe0.f_2 channel = (EventChannel) this.target;
                String payload = (String) this.argument;
                channel.a("e_system_error", payload, null);
                return;
            }
            // Every kind not listed above, including negatives, lands here.
            default:
                PelriTixFragment.PelriTixJavaScriptInterface.handleMessage(
                        (PelriTixFragment.PelriTixJavaScriptInterface) this.target, (String) this.argument);
                return;
        }
    }
}
