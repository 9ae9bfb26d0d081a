package activityactions;

import android.app.Activity;
import android.view.View;

/**
 * Click action bound to an activity; kind 14 is the toolbar back button of the doctor request
 * details screen, which presses back on that activity.
 */
public final class ActivityImpl implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityImpl(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
