package api.client;

import android.content.Intent;

import app.gms.tasks.TaskFragment;

public final class StartActivityFragmentTask extends CancelErrorHandler {

    public final Intent intent;

    public final TaskFragment fragment;

    public StartActivityFragmentTask(final Intent intent, final TaskFragment fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void launch() {
        if (intent != null) {
            // Request code 2 matches StartActivityTask; a null intent launches nothing.
            fragment.startActivityForResult(intent, 2);
        }
    }
}
