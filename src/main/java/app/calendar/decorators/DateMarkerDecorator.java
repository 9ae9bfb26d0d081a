/*
 * Marks one exact Date on a calendar with a marker background that is loaded once, at
 * construction.
 */
package app.calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renletix.obnetec.R;
import java.util.Date;

import calendar.CalendarDay;

import calendar.DayDecoration;

public final class DateMarkerDecorator implements DayDecorator {
    public final Date date;
    public final Drawable markerDrawable;

    public DateMarkerDecorator(Context context, Date date) {
        this.markerDrawable = context.getResources().getDrawable(R.drawable.ic_date_marker_decorator_marker_drawable);
        this.date = date;
    }

    public void decorate(DayDecoration decoration) {
        decoration.setBackground(this.markerDrawable);
    }

    /**
     * Date.equals compares milliseconds, so a day whose date carries a different time of day does
     * not match.
     */
    public boolean matches(CalendarDay calendarDay) {
        return calendarDay.getDate().equals(this.date);
    }
}
