package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.b_2;

import contract.ResultContract;

public final class f_2 implements Runnable {
    public final ComponentActivity.b z;
    public final int x;
    public final ResultContract.SynchronousResult y;

    public f_2(ComponentActivity.b registry, int requestCode, ResultContract.SynchronousResult result) {
        this.z = registry;
        this.x = requestCode;
        this.y = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry activityResultRegistry = this.z;
        int i = this.x;
        Object value = this.y.value;
        // A request code with no key does nothing.
        String str = activityResultRegistry.b.get(i);
        if (str != null) {
            ActivityResultRegistry.c_2 c_2Var = activityResultRegistry.f.get(str);
            // A null entry is treated the same as a missing callback.
            b_2 callback = c_2Var == null ? null : c_2Var.a;
            if (callback == null) {
                activityResultRegistry.h.remove(str);
                activityResultRegistry.g.put(str, value);
            } else if (activityResultRegistry.e.remove(str)) {
                callback.a(value);
            }
        }
    }
}
