/*
 * Paints a selected-state background on the calendar day whose Date equals a given Date.
 */
package app.calendar.decorators;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.renletix.obnetec.R;
import java.util.Date;

import calendar.CalendarDay;

import calendar.DayDecoration;

import androidx.core.content.res.ResourcesCompat;

public final class SelectedDateDecorator implements DayDecorator {
    public final Date date;
    public final Drawable selectedDrawable;

    /**
     * Loads its drawable through ResourcesCompat, not Resources.getDrawable.
     */
    public SelectedDateDecorator(Context context, Date date) {
        this.selectedDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_selected_date_decorator_selected_drawable, null);
        this.date = date;
    }

    public void decorate(DayDecoration decoration) {
        decoration.setBackground(this.selectedDrawable);
    }

    public boolean matches(CalendarDay calendarDay) {
        // Exact Date.equals, so the stored date and the day's date must agree to the millisecond;
        // a null stored date never matches, since equals(null) is false.
        return calendarDay.getDate().equals(this.date);
    }
}
