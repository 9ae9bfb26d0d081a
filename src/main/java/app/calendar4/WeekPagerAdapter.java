/*
 * Pages a calendar week by week: positions count whole weeks from the first week-start day on or
 * before the range start, and each page is a week view identified by its first shown day.
 */
package app.calendar4;

import calendar.CalendarDay;
import app.paging2.WeekView;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import ui.calendar.DayProvider;

public final class WeekPagerAdapter extends CalendarPagerAdapter<WeekView> {
    public WeekPagerAdapter(MaterialCalendarView view) {
        super(view);
    }

    @Override
    public final DayProvider createPageRange(CalendarDay calendarDay, CalendarDay calendarDay2) {
        return new WeekPageRange(calendarDay, calendarDay2, this.calendarView.getFirstDayOfWeek());
    }

    @Override
    public final WeekView createPage(int n) {
        return new WeekView(this.calendarView, this.getPageDate(n), this.calendarView.getFirstDayOfWeek());
    }

    @Override
    public final int getPageIndex(WeekView weekView) {
        CalendarDay calendarDay = weekView.getFirstViewDay();
        return this.dateRange.indexOf(calendarDay);
    }

    @Override
    public final boolean isPageOfType(Object object) {
        return object instanceof WeekView;
    }

    public static final class WeekPageRange
    implements DayProvider {
        public final CalendarDay firstDay;
        public final int pageCount;

        /**
         * n is compared with Calendar.DAY_OF_WEEK, so it must be one of that field's values 1 to 7
         * for the loop below to stop.
         */
        public WeekPageRange(CalendarDay calendarDay, CalendarDay calendarDay2, int n) {
            Calendar calendar = Calendar.getInstance();
            calendarDay.fillCalendar(calendar);
            // Step back to the first day of the week
            while (calendar.get(Calendar.DAY_OF_WEEK) != n) {
                calendar.add(Calendar.DAY_OF_WEEK, -1);
            }
            CalendarDay calendarDay3 = CalendarDay.fromCalendar(calendar);
            this.firstDay = calendarDay3;
            // Example: a first day on Sunday the 5th and an end on the 18th are 13 days apart, 13
            // / 7 = 1, so 2 pages.
            this.pageCount = this.weeksBetween(calendarDay3, calendarDay2) + 1;
        }

        public final int weeksBetween(CalendarDay calendarDay, CalendarDay calendarDay2) {
            long l2 = calendarDay2.toDate().getTime();
            long l3 = calendarDay.toDate().getTime();
            // Daylight saving offsets are added so DST changes do not shift the day count
            long l4 = calendarDay2.toCalendar().get(Calendar.DST_OFFSET);
            long l5 = calendarDay.toCalendar().get(Calendar.DST_OFFSET);
            // convert truncates partial days, and the division by 7 truncates toward zero, so a
            // date up to 6 days before firstDay still yields 0.
            long l6 = TimeUnit.DAYS.convert(l2 - l3 + (l4 - l5), TimeUnit.MILLISECONDS);
            return (int)(l6 / 7L);
        }

        @Override
        public final CalendarDay getItem(int n) {
            Calendar calendar = Calendar.getInstance();
            this.firstDay.fillCalendar(calendar);
            // e.g. n = 2 moves 14 days past firstDay; adding to DAY_OF_MONTH rolls over into later
            // months and years.
            long l3 = n * 7;
            // Pages step in whole 7-day calendar blocks from firstDay.
            calendar.add(Calendar.DAY_OF_MONTH, (int) l3);
            return CalendarDay.fromCalendar(calendar);
        }

        @Override
        public final int indexOf(CalendarDay calendarDay) {
            // Any day inside a week maps to that week's page, e.g. Wednesday the 15th is 10 days
            // after Sunday the 5th, giving index 1.
            return this.weeksBetween(this.firstDay, calendarDay);
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }
    }
}
