/*
 * Pages a calendar month by month: each position is one month counted from the month of the range
 * start, and each page is a month view built for that month's first day and the calendar's first
 * day of week.
 */
package app.calendar4;

import calendar.CalendarDay;
import app.paging2.MonthView;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import androidx.collection.SparseArrayCompat;

import ui.calendar.DayProvider;

public final class MonthPagerAdapter extends CalendarPagerAdapter<MonthView> {
    public MonthPagerAdapter(MaterialCalendarView view) {
        super(view);
    }

    @Override
    public final DayProvider createPageRange(CalendarDay calendarDay, CalendarDay calendarDay2) {
        return new MonthPageRange(calendarDay, calendarDay2);
    }

    @Override
    public final MonthView createPage(int n) {
        return new MonthView(this.calendarView, this.getPageDate(n), this.calendarView.getFirstDayOfWeek());
    }

    @Override
    public final int getPageIndex(MonthView monthView) {
        // The position is recomputed from the page's month against the current range, so a page
        // moves when the range start changes.
        CalendarDay calendarDay = monthView.getMonth();
        return this.dateRange.indexOf(calendarDay);
    }

    @Override
    public final boolean isPageOfType(Object object) {
        return object instanceof MonthView;
    }

    public static final class MonthPageRange
    implements DayProvider {
        public final CalendarDay firstMonth;
        public final int pageCount;
        public SparseArrayCompat<CalendarDay> pageCache = new SparseArrayCompat<CalendarDay>();

        public MonthPageRange(CalendarDay calendarDay, CalendarDay calendarDay2) {
            // Both ends are set to the first of their month, so the day of month never affects
            // counting.
            this.firstMonth = CalendarDay.of(calendarDay.getYear(), calendarDay.getMonth(), 1);
            CalendarDay calendarDay3 = CalendarDay.of(calendarDay2.getYear(), calendarDay2.getMonth(), 1);
            // The count is the month distance plus one; e.g. a start in month 10 of year Y and an
            // end in month 1 of Y+1 give 12 + (1 − 10) = 3, so 4 pages.
            this.pageCount = this.indexOf(calendarDay3) + 1;
        }

        @Override
        public final int indexOf(CalendarDay calendarDay) {
            // Dates before firstMonth give a negative index.
            return (calendarDay.getYear() - this.firstMonth.getYear()) * 12 + (calendarDay.getMonth() - this.firstMonth.getMonth());
        }

        @Override
        public final CalendarDay getItem(int n) {
            CalendarDay calendarDay = this.pageCache.get(n, null);
            if (calendarDay != null) {
                return calendarDay;
            }
            // Splits n into whole years and leftover months; e.g. firstMonth in month 10 and n = 3
            // give month 13, which wraps to month 1 of the next year. Each result is cached by
            // position.
            int n2 = n / 12;
            int n3 = n % 12;
            int year = this.firstMonth.getYear() + n2;
            int month = this.firstMonth.getMonth() + n3;
            if (month >= 12) {
                ++year;
                month -= 12;
            }
            calendarDay = CalendarDay.of(year, month, 1);
            this.pageCache.put(n, calendarDay);
            return calendarDay;
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }
    }
}
