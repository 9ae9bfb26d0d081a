/*
 * Click action for the back icon. It runs the optional onCompleted callback first, then pops
 * navState's back stack and finishes the activity when nothing was popped. A null activity leaves
 * the screen as it is.
 */
package app.members2;

import android.app.Activity;
import androidx.navigation.NavController;

public final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onCompleted;
    public final NavController $navState;
    public final Activity $activity;

    public FinishActivityAction(kotlin.jvm.functions.Function0<kotlin.Unit> onCompleted, NavController navState, Activity activity) {
        super(0);
        this.$onCompleted = onCompleted;
        this.$navState = navState;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0<kotlin.Unit> onCompleted = this.$onCompleted;
        if (onCompleted != null) {
            // onCompleted runs before the pop, so navState still holds the current destination
            // when it is called.
            onCompleted.invoke();
        }
        // Finish the host activity when the navigation state has nothing to go back to.
        if (!this.$navState.popBackStack()) {
            Activity activity = this.$activity;
            if (activity != null) {
                activity.finish();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
