/*
 * Paints a range background on calendar days that lie strictly between a start Date and an end
 * Date.
 */
package app.calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renletix.obnetec.R;
import java.util.Date;

import calendar.CalendarDay;

import calendar.DayDecoration;

public final class DateRangeDecorator implements DayDecorator {
    public final Date endDate;
    public final Drawable rangeDrawable;
    public final Date startDate;

    public DateRangeDecorator(Context context, Date startDate, Date endDate) {
        this.rangeDrawable = context.getResources().getDrawable(R.drawable.ic_date_range_decorator_range_drawable);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public boolean matches(CalendarDay calendarDay) {
        // Both bounds are exclusive: a day whose date equals startDate is not after it, and one
        // equal to endDate is not before it, so neither end day is painted.
        return calendarDay.getDate().after(this.startDate) && calendarDay.getDate().before(this.endDate);
    }

    public void decorate(DayDecoration decoration) {
        decoration.setBackground(this.rangeDrawable);
    }
}
