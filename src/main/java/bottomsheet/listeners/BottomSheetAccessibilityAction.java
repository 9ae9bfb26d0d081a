package bottomsheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i3.j_2;

public final class BottomSheetAccessibilityAction implements j_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetAccessibilityAction(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    /**
     * Always reports the action as handled, passing the stored state to E.
     */
    @Override
    public final boolean a(View view) {
        this.behavior.setState(this.state);
        return true;
    }
}
