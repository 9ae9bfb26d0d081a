/*
 * A single Runnable that does one of four jobs chosen by kind, with target cast to the type that
 * job needs, so a mismatched target fails with ClassCastException only when run. Kind 0 hands a
 * zabq to zabq.zaj. Kind 1 passes a ConnectionResult with code 4 to zae of a zact's zah field.
 * Kind 2 clears a service connector's active connection and disconnects it. Any other kind walks
 * the directories listed by an s_2 storage object.
 */
package app.gms.tasks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.api.internal.zact;
import services.ServiceConnector;
import services.ServiceHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zabq.zaj((zabq) this.target);
                return;
            case 1:
                zacs listener = ((zact) this.target).zah;
                ConnectionResult connectionResult = new ConnectionResult(4);
                listener.zae(connectionResult);
                return;
            case 2:
                ServiceConnector serviceConnector = ((ServiceHolder) this.target).connector;
                // activeConnection is cleared before disconnect() is called, so disconnect runs
                // with no active connection recorded.
                serviceConnector.activeConnection = null;
                serviceConnector.disconnect();
                return;
            default:
                com.google.android.play.core.assetpacks.s_2 storage = (com.google.android.play.core.assetpacks.s_2) this.target;
                // p() must return an ArrayList or the cast fails. The size is read once before the
                // loop starts.
                ArrayList arrayList = (ArrayList) storage.p();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    File file = (File) arrayList.get(i);
                    // listFiles() returns null for a path that is not a directory or cannot be
                    // read, so those entries are skipped entirely.
                    if (file.listFiles() != null) {
                        com.google.android.play.core.assetpacks.s_2.c(file);
                        long e = com.google.android.play.core.assetpacks.s_2.e(file);
                        // A marker is written only when e(file) differs from b.a(). For example,
                        // with e(file) = 3 and b.a() = 5, the file <dir>/3/stale.tmp is created.
                        if (storage.b.a() != e) {
                            File file2 = new File(new File(file, String.valueOf(e)), "stale.tmp");
                            try {
                                // createNewFile returns false without error if the marker already
                                // exists. It throws IOException when the numbered subdirectory is
                                // absent; that is logged and the loop goes on.
                                file2.createNewFile();
                            } catch (IOException unused) {
                                com.google.android.play.core.assetpacks.s_2.c.a(6, "Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // The directory is listed afresh after the marker step, and c is then
                        // applied to each direct child.
                        File[] listFiles = file.listFiles();
                        for (File child : listFiles) {
                            com.google.android.play.core.assetpacks.s_2.c(child);
                        }
                    }
                }
                return;
        }
    }
}
