/*
 * A calendar page that builds seven day cells, reports two rows and treats every day as enabled.
 */
package app.paging2;

import android.annotation.SuppressLint;

import calendar.CalendarDay;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import java.util.Calendar;
import java.util.Collection;

@SuppressLint("ViewConstructor")
public final class MonthView extends CalendarPageView
{
	public MonthView(MaterialCalendarView view, CalendarDay day, int firstDayOfWeek)
	{
		super(view, day, firstDayOfWeek);
	}

	@Override
	public final void buildDayViews(Collection<DayView> dayViews, Calendar tempWorkingCalendar)
	{
		// Seven addDayView calls, one per weekday, all sharing the same working calendar.
		for(int j = 0; j < 7; j++)
		{
			// each day
			addDayView(dayViews, tempWorkingCalendar);
		}
	}

	@Override
	public final boolean isDayEnabled(CalendarDay day)
	{
		// Every day counts as enabled, whatever its month.
		return true;
	}

	@Override
	public int getRows()
	{
		return 2;
	}
}
