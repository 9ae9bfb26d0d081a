/*
 * Turns integer haptic type codes into Android view haptic feedback: 0 plays the long-press
 * effect, CONFIRM_TYPE plays the text-handle-move effect, and every other code does nothing.
 */
package app.haptics;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ViewHapticFeedback implements HapticCallback
{
    public final View view;
    
    /**
     * A null view is rejected here by throwing, so performFeedback can use view without a check.
     */
    public ViewHapticFeedback(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
    
    @Override
    public void performFeedback(final int n) {
        final HapticFeedbackHelper.Companion companion = HapticFeedbackHelper.companion;
        Objects.requireNonNull(companion);
        final HapticConstants instance = HapticConstants.INSTANCE;
        if (n == 0) {
            this.view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        else {
            Objects.requireNonNull(companion);
            // Only reached for nonzero codes; with CONFIRM_TYPE at 9, performFeedback(9) plays the
            // handle effect while performFeedback(5) does nothing.
            if (n == HapticConstants.CONFIRM_TYPE) {
                this.view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
            }
        }
    }
}
