/*
 * Keeps a view displaced from its laid-out position by stored offsets, moving it only by the
 * difference from where it currently sits.
 */
package appbar;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int leftAndRightOffset;
    public boolean verticalOffsetsEnabled = true;
    public boolean horizontalOffsetsEnabled = true;
    public int topAndBottomOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // Example: layoutTop 100, current top 110 and offset -20 give a move of -20 - 10 = -30,
        // ending at top 80.
        ViewCompat.offsetTopAndBottom(view, this.topAndBottomOffset - (view.getTop() - this.layoutTop));
        View view2 = this.view;
        ViewCompat.offsetLeftAndRight(view2, this.leftAndRightOffset - (view2.getLeft() - this.layoutLeft));
    }

    public final boolean setTopAndBottomOffset(int offset) {
        // Returns false and leaves the view untouched when vertical offsets are disabled or the
        // offset is unchanged.
        if (this.verticalOffsetsEnabled && this.topAndBottomOffset != offset) {
            this.topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
