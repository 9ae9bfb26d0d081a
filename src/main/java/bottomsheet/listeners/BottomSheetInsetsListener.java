package bottomsheet.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import androidx.core.view.WindowInsetsCompat;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean gestureInsetsEnabled;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean gestureInsetsEnabled) {
        this.behavior = bottomSheetBehavior;
        this.gestureInsetsEnabled = gestureInsetsEnabled;
    }

    @Override
    public final WindowInsetsCompat a(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        y2.b_2 systemInsets = insets.d(7);
        y2.b_2 gestureInsets = insets.d(32);
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        bottomSheetBehavior.w = systemInsets.b;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        // Starts from the current padding, so sides whose flag is off keep their value. Top
        // padding is never changed.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insets.f();
            paddingBottom = initialPadding.d + bottomSheetBehavior.v;
        }
        if (bottomSheetBehavior.p) {
            // In right-to-left layouts the two horizontal initial paddings are swapped before the
            // system inset is added.
            paddingLeft = (isRtl ? initialPadding.c : initialPadding.a) + systemInsets.a;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? initialPadding.a : initialPadding.c) + systemInsets.c;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are written only when they differ, and setLayoutParams runs only after a change,
        // which avoids a layout request on every insets pass.
        boolean layoutChanged = false;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != systemInsets.a) {
            marginLayoutParams.leftMargin = systemInsets.a;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemInsets.c) {
            marginLayoutParams.rightMargin = systemInsets.c;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != systemInsets.b) {
            marginLayoutParams.topMargin = systemInsets.b;
            layoutChanged = true;
        }
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.gestureInsetsEnabled) {
            bottomSheetBehavior.m = gestureInsets.d;
        }
        if (bottomSheetBehavior.o || this.gestureInsetsEnabled) {
            bottomSheetBehavior.L();
        }
        return insets;
    }
}
