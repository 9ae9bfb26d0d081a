package app.paging2;

import android.annotation.SuppressLint;

import calendar.CalendarDay;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import java.util.Calendar;
import java.util.Collection;

/**
 * A grid of 42 day cells, six rows of seven, so any month fits whatever weekday it starts on.
 */
@SuppressLint("ViewConstructor")
public final class WeekView extends CalendarPageView
{
	public WeekView(MaterialCalendarView view, CalendarDay day, int firstDayOfWeek)
	{
		super(view, day, firstDayOfWeek);
	}

	@Override
	public final void buildDayViews(Collection<DayView> dayViews, Calendar tempWorkingCalendar)
	{
		// 6 weeks, for all possible cases
		// 7 days of the week
		for(int w = 0; w < 6; w++)
		{
			for(int i = 0; i < 7; i++)
			{
				addDayView(dayViews, tempWorkingCalendar);
			}
		}
	}

	public CalendarDay getMonth()
	{
		return getFirstViewDay();
	}

	@Override
	public int getRows()
	{
		return 7;
	}

	/**
	 *
	 * @param day The day to check.
	 * @return true if this day is in this WeekView
	 */
	@Override
	public final boolean isDayEnabled(CalendarDay day)
	{
		// Days that fall in the neighbouring months of the grid are reported as not enabled.
		return day.getMonth() == getFirstViewDay().getMonth();
	}
}
