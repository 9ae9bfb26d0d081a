/*
 * Styles one selected calendar day, choosing its drawable and highlight by whether it belongs to a
 * range. Only an active instance sets a highlight type, and only an active single-day one also
 * disables days in decorate.
 */
package app.calendar.decorators;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import calendar.CalendarDay;

import calendar.DayDecoration;

import androidx.core.content.res.ResourcesCompat;
import com.renletix.obnetec.R;

public final class SelectedItemDecorator implements DayDecorator {
    public boolean isActive;
    public final boolean isRange;
    public final CalendarDay selectedItem;
    public final Drawable selectionDrawable;

    public SelectedItemDecorator(Context context, CalendarDay calendarDay) {
        // Chains to the three-argument constructor with isRange false, then turns isActive off, so
        // this form only paints the single-day drawable.
        this(context, calendarDay, false);
        this.isActive = false;
    }

    public boolean matches(CalendarDay calendarDay) {
        boolean equals = this.selectedItem.equals(calendarDay);
        // An active decorator sets highlight type 1 for a range and 2 for a single day; an
        // inactive one still reports the match but leaves the type untouched.
        if (equals && this.isActive) {
            if (this.isRange) {
                calendarDay.setHighlightType(1);
            } else {
                calendarDay.setHighlightType(2);
            }
        }
        return equals;
    }

    public void decorate(DayDecoration decoration) {
        if (this.isActive && !this.isRange) {
            decoration.daysDisabled = true;
            decoration.decorated = true;
        }
        decoration.setBackground(this.selectionDrawable);
    }

    /**
     * Starts active; isRange picks which of the two drawables is loaded, once, here.
     */
    public SelectedItemDecorator(Context context, CalendarDay calendarDay, boolean isRange) {
        this.selectedItem = calendarDay;
        this.isActive = true;
        this.isRange = isRange;
        Drawable drawable = null;
        if (isRange) {
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_selected_item_decorator_loader_2, null);
        } else {
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_selected_item_decorator_loader, null);
        }
        this.selectionDrawable = drawable;
    }
}
