package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {
    public final ActivityResultRegistry z;
    public final int x;
    public final ActivityResultContract.SynchronousResult y;

    public f_2(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.z = registry;
        this.x = requestCode;
        this.y = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Delivers a result known at launch time. A request code with no key does nothing; with no
        // callback registered yet, the registry keeps the result as pending.
        this.z.dispatchResult(this.x, this.y.getValue());
    }
}
