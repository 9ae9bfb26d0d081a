/*
 * App bar that inflates a collapsing-toolbar layout into itself and keeps references to the test
 * info block, its name text, its info link and the toolbar. An instance initializer does the
 * inflation after the superclass constructor and then posts a task to the info container.
 * onAppBarOffsetChanged takes a bar's scroll offset and works out how far the bar is expanded. It
 * shifts the info container by the offset and passes the fraction to setAlphaOnLink to fade the
 * link.
 */
package com.obnetec.labssdk.ui.compareresults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetec.labssdk.R;

public final class LabSdkCompareAppBarLayout extends AppBarLayout {
    public static final int DEFAULT_VALUE = 0;

    public final Toolbar compareToolbar;
    public float initialY;

    public final ConstraintLayout testInfoContainer;

    public final TextView testInfoLink;

    public final TextView testNameText;

    static {
        new Companion();
    }

    public LabSdkCompareAppBarLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Moves the test info along with the collapsing bar and fades the info link
    public static void onAppBarOffsetChanged(LabSdkCompareAppBarLayout layout, AppBarLayout appBarLayout, int offset) {
        // A zero scroll range would divide by zero, so nothing moves or fades then.
        if (appBarLayout.getTotalScrollRange() != 0) {
            // Fraction expanded: with a range of 200 and an offset of -50 it is (200 - 50) / 200 =
            // 0.75.
            float totalScrollRange = (float) (appBarLayout.getTotalScrollRange() + offset) / appBarLayout.getTotalScrollRange();
            View view = layout.testInfoContainer;
            float initialY = layout.initialY;
            if (0.0f <= totalScrollRange && totalScrollRange <= 1.0f) {
                // Subtracting the offset moves the container the opposite way: an offset of -50
                // places it 50 pixels below initialY.
                view.setY(initialY - offset);
            }
            layout.setAlphaOnLink(totalScrollRange);
        }
    }

    // Fully visible when expanded, invisible below 10% of the expansion
    private final void setAlphaOnLink(float f) {
        View view = this.testInfoLink;
        // Linear ramp from 0 at 10% to 1 at 100%: f = 0.55 gives 1 - 0.45 / 0.9 = 0.5, and f = 0.1
        // gives exactly 0.
        view.setAlpha(f >= 1.0f ? 1.0f : (0.1f <= f && f <= 1.0f) ? 1 - ((1.0f - f) / 0.9f) : 0.0f);
    }

    public static final class Companion {
        private Companion() {}
    }

    {
        // The initializer runs after super(), so getContext is valid here; the views are attached
        // to this layout and the final fields are set from them.
        LayoutInflater.from(getContext()).inflate(R.layout.labs_sdk_compare_collapsing_toolbar, this, true);
        View findViewById = findViewById(R.id.vTestInfo);
        this.testInfoContainer = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.tvTestName);
        this.testNameText = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tbCompare);
        this.compareToolbar = (Toolbar) findViewById3;
        View findViewById4 = findViewById(R.id.tvTestInfoLink);
        this.testInfoLink = (TextView) findViewById4;
        this.testInfoContainer.post(new h_2(this, 27));
    }

    public LabSdkCompareAppBarLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
