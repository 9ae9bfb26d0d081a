/*
 * Tab indicator animation that moves the left and right edges at different eased rates. The edge
 * on the side of travel leads, so the indicator stretches toward the target tab and then contracts
 * into it. At progress 0 both fractions are 0 and the bounds match the start tab. At progress 1
 * both are 1 and the bounds match the end tab.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class SlideIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float progress, Drawable indicator) {
        RectF startTabBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endTabBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
        float leftFraction;
        float rightFraction;
        // Moving right, the right edge uses sin(p·π/2) and starts fast, while the left edge uses
        // 1−cos(p·π/2) and starts slow. At p=0.5 these are about 0.707 and 0.293. Moving left, the
        // roles swap.
        if (startTabBounds.left < endTabBounds.left) {
            leftFraction = (float)(1.0D - Math.cos((double)progress * 3.141592653589793D / 2.0D));
            rightFraction = (float)Math.sin((double)progress * 3.141592653589793D / 2.0D);
        } else {
            leftFraction = (float)Math.sin((double)progress * 3.141592653589793D / 2.0D);
            rightFraction = (float)(1.0D - Math.cos((double)progress * 3.141592653589793D / 2.0D));
        }

        // Interpolates between integer-truncated edges, keeping the indicator's current top and
        // bottom.
        indicator.setBounds(AnimationUtils.lerp((int)startTabBounds.left, (int)endTabBounds.left, leftFraction), indicator.getBounds().top, AnimationUtils.lerp((int)startTabBounds.right, (int)endTabBounds.right, rightFraction), indicator.getBounds().bottom);
    }
}
