/*
 * Accessibility command that moves a bottom sheet to the state given at construction when a screen
 * reader performs the action.
 */
package bottomsheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class BottomSheetAccessibilityAction implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    /**
     * This value is passed unchecked to setState, so it must be a state that
     * BottomSheetBehavior.setState accepts.
     */
    public final int state;

    public BottomSheetAccessibilityAction(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    /**
     * Always reports the action as handled, passing the stored state to setState.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        this.behavior.setState(this.state);
        return true;
    }
}
