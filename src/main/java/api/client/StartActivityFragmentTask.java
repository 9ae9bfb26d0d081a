/*
 * Task that, when zaa runs, launches the stored intent for a result from the given
 * LifecycleFragment.
 */
package api.client;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class StartActivityFragmentTask extends com.google.android.gms.common.internal.zag {

    public final Intent intent;

    public final LifecycleFragment fragment;

    public StartActivityFragmentTask(final Intent intent, final LifecycleFragment fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void zaa() {
        // A null intent makes the task a no-op; otherwise request code 2 is used.
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}
