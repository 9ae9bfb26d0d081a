package userrequestactions;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar close button of the request screens: a click finishes the screen. The kind tells
 * the two screens that use it apart (0: medicine approval request, 1: obligation request).
 */
public final class CloseActivityAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
