/*
 * Applies window insets to a bottom sheet view according to the behaviour's flags. System bar
 * insets always set the behaviour's top inset. Depending on flags, they also set left, right and
 * bottom padding and left, right and top margins. Mandatory gesture insets set the gesture bottom
 * inset when enabled. The peek height is recomputed whenever bottom padding or gesture insets are
 * involved, and the insets are returned unchanged.
 */
package bottomsheet.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean gestureInsetsEnabled;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean gestureInsetsEnabled) {
        this.behavior = bottomSheetBehavior;
        this.gestureInsetsEnabled = gestureInsetsEnabled;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Recorded on every pass, whatever the flags say.
        bottomSheetBehavior.insetTop = systemInsets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        // Padding starts from the view's current values, so sides whose flag is off keep what they
        // already have.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = insets.getSystemWindowInsetBottom();
            // Bottom padding is rebuilt from the initial padding each time, so repeated insets do
            // not accumulate; for example, an initial 16 plus a 48 inset gives 64. This uses the
            // system window bottom inset rather than the system bars value.
            paddingBottom = initialPadding.bottom + bottomSheetBehavior.insetBottom;
        }
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the physical left side is the layout end, so end padding is
            // used there. For example, a left-to-right start of 8 plus a left inset of 24 gives
            // 32.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + systemInsets.left;
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + systemInsets.right;
        }
        // This assumes MarginLayoutParams; other layout params types throw ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Layout params are reapplied only when a margin actually changed, avoiding a needless
        // relayout.
        boolean layoutChanged = false;
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top;
            layoutChanged = true;
        }
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is always kept as it is.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.gestureInsetsEnabled) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        }
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets || this.gestureInsetsEnabled) {
            // Peek height depends on the bottom inset values just stored, so it is refreshed only
            // after they are set.
            bottomSheetBehavior.updatePeekHeight(false);
        }
        return insets;
    }
}
