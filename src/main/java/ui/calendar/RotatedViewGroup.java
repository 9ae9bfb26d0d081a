/*
 * ViewPager subclass. The constructor used from code mirrors the pager around its vertical axis;
 * the constructor used with XML attributes does not.
 */
package ui.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

import androidx.viewpager.widget.ViewPager;

public class RotatedViewGroup extends ViewPager {


    public RotatedViewGroup(Context context) {
        super(context);
        Locale.getDefault();
        // Mirrors the content horizontally
        setRotationY(180.f);
    }

    public RotatedViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exposes the protected drawing-order switch so code outside the class can turn it on.
     */
    public void setChildrenDrawingOrderEnabledCompat(boolean enabled) {
        setChildrenDrawingOrderEnabled(enabled);
    }

}
