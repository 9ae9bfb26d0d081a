/*
 * Task that, when zaa runs, launches the stored intent for a result from the given Activity.
 */
package api.client;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityTask extends com.google.android.gms.common.internal.zag {

    public final Intent intent;

    public final Activity activity;

    /**
     * Fixed at 2 by the constructor, the same code the fragment-based task uses.
     */
    public final int requestCode;

    public StartActivityTask(final Intent intent, final Activity activity) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void zaa() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
