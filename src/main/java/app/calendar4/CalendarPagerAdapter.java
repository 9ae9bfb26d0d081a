/*
 * Supplies calendar pages to an androidx ViewPager, mapping page positions to dates through a
 * DayProvider that subclasses build in createPageRange, and creating page views through
 * createPage. Every attached page is tracked in activeViews, so changes to bounds, selected dates
 * or decorators are stored on the adapter and pushed to each live page, while new pages copy the
 * current settings in instantiateItem. The selected-date list is one shared list kept inside the
 * minimum/maximum bounds, and each date dropped from it is reported to the calendar view as
 * deselected.
 */
package app.calendar4;

import android.view.View;
import android.view.ViewGroup;

import app.calendar.decorators.DayDecorator;
import app.calendar.decorators.DecoratorBinding;
import calendar.CalendarDay;
import calendar.DayDecoration;
import app.format.DateFormatter;
import app.format.HebrewDayFormatHolder;
import app.format.WeekdayNameProvider;
import app.paging2.CalendarPageView;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.calendar.DayProvider;

public abstract class CalendarPagerAdapter<V extends CalendarPageView> extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Pages currently attached to the ViewPager: added in instantiateItem, removed in destroyItem,
     * and iterated whenever a setting must reach every live page.
     */
    public final ArrayDeque<V> activeViews;
    public final MaterialCalendarView calendarView;
    public final CalendarDay today;
    public int showOtherDates;
    public CalendarDay maximumDate;
    public CalendarDay minimumDate;
    public Integer selectionColor;
    public Integer dateTextAppearance;
    public Integer weekDayTextAppearance;
    /**
     * Copied on assignment; dayViewDecorators holds only the bindings for sources whose decorate
     * call marked the decoration as applying, and stays null until updateDayDecorators first runs.
     */
    public List<DayDecorator> dayDecoratorSources;
    public List<DecoratorBinding> dayViewDecorators;
    /**
     * Maps page positions to dates and back; all position math in the adapter goes through it, and
     * it is replaced on every setDateRange call.
     */
    public DayProvider dateRange;
    public boolean selectionEnabled;
    public List<CalendarDay> selectedDates;
    public DateFormatter titleFormatter;
    public WeekdayNameProvider weekDayFormatter;
    public HebrewDayFormatHolder dayFormatter;

    public CalendarPagerAdapter(MaterialCalendarView calendarView) {
        this.selectionColor = null;
        this.dateTextAppearance = null;
        this.weekDayTextAppearance = null;
        this.minimumDate = null;
        this.maximumDate = null;
        this.titleFormatter = null;
        this.weekDayFormatter = WeekdayNameProvider.defaultProvider;
        this.dayFormatter = HebrewDayFormatHolder.defaultFormatter;
        this.selectedDates = new ArrayList<CalendarDay>();
        this.dayDecoratorSources = new ArrayList<DayDecorator>();
        this.dayViewDecorators = null;
        this.selectionEnabled = true;
        this.showOtherDates = 4;
        this.calendarView = calendarView;
        this.today = CalendarDay.today();
        this.activeViews = new ArrayDeque<V>();
        this.activeViews.iterator();
        // Runs last because it reads today and iterates activeViews, and it must give dateRange
        // its first value before getCount can be used.
        this.setDateRange(null, null);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        CalendarPageView calendarPageView = (CalendarPageView) object;
        this.activeViews.remove(calendarPageView);
        viewGroup.removeView(calendarPageView);
    }

    public abstract int getPageIndex(V page);

    @Override
    public final int getItemPosition(Object object) {
        if (!this.isPageOfType(object)) {
            // -2 is PagerAdapter.POSITION_NONE, which tells the ViewPager to drop the page;
            // foreign objects, pages with no first day and pages whose index is negative all get
            // it.
            return -2;
        }
        CalendarPageView calendarPageView = (CalendarPageView) object;
        if (calendarPageView.getFirstViewDay() == null) {
            return -2;
        }
        int n = this.getPageIndex((V) calendarPageView);
        if (n < 0) {
            return -2;
        }
        return n;
    }

    public abstract boolean isPageOfType(Object object);

    public final CalendarDay getPageDate(int position) {
        return this.dateRange.getItem(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int n) {
        // Optional styles are applied only when set, so a page keeps its own default otherwise;
        // the page starts fully transparent and joins activeViews so later setting changes reach
        // it.
        V page = this.createPage(n);
        page.setContentDescription(this.calendarView.getCalendarContentDescription());
        page.setAlpha(0.0f);
        page.setSelectionEnabled(this.selectionEnabled);
        page.setWeekDayFormatter(this.weekDayFormatter);
        page.setDayFormatter(this.dayFormatter);
        if (this.selectionColor != null) {
            page.setSelectionColor(this.selectionColor);
        }
        if (this.dateTextAppearance != null) {
            page.setDateTextAppearance(this.dateTextAppearance);
        }
        if (this.weekDayTextAppearance != null) {
            page.setWeekDayTextAppearance(this.weekDayTextAppearance);
        }
        page.setShowOtherDates(this.showOtherDates);
        page.setMinimumDate(this.minimumDate);
        page.setMaximumDate(this.maximumDate);
        page.setSelectedDates(this.selectedDates);
        viewGroup.addView(page);
        this.activeViews.add(page);
        page.setDayViewDecorators(this.dayViewDecorators);
        return page;
    }

    public abstract V createPage(int position);

    public final void clearSelectedDates() {
        this.selectedDates.clear();
        this.refreshSelectedDates();
    }

    public final int indexOfDate(CalendarDay calendarDay) {
        if (calendarDay == null) {
            // A null date selects the middle page; in the default month range of 4801 pages (200
            // years either side plus the current month) this is 2400, today's month.
            return this.getCount() / 2;
        }
        // Dates outside the bounds clamp to the first or last page instead of producing an index
        // outside the range.
        CalendarDay calendarDay2 = this.minimumDate;
        if (calendarDay2 != null && calendarDay.isBefore(calendarDay2)) {
            return 0;
        }
        calendarDay2 = this.maximumDate;
        if (calendarDay2 != null && calendarDay.isAfter(calendarDay2)) {
            return this.getCount() - 1;
        }
        return this.dateRange.indexOf(calendarDay);
    }

    public final void setDayDecoratorSources(List<DayDecorator> list) {
        this.dayDecoratorSources = new ArrayList<DayDecorator>(list);
        this.updateDayDecorators();
    }

    public final void updateDayDecorators() {
        // A new list replaces the old one rather than clearing it, and each decorator fills its
        // own fresh DayDecoration; decorators that leave applies false are left out.
        this.dayViewDecorators = new ArrayList<DecoratorBinding>();
        for (DayDecorator dayDecorator : this.dayDecoratorSources) {
            DayDecoration decorationState = new DayDecoration();
            dayDecorator.decorate(decorationState);
            if (!decorationState.applies) continue;
            this.dayViewDecorators.add(new DecoratorBinding(dayDecorator, decorationState));
        }
        for (V page : this.activeViews) {
            page.setDayViewDecorators(this.dayViewDecorators);
        }
    }

    // Drops selected dates that fall outside the minimum/maximum range
    public final void refreshSelectedDates() {
        int n;
        // Bounds are inclusive: a date equal to minimumDate is kept because
        // minimumDate.isAfter(date) is false. After a removal n is decremented, so the element
        // that shifted into slot n is checked too.
        for (n = 0; n < this.selectedDates.size(); ++n) {
            CalendarDay calendarDay = this.selectedDates.get(n);
            CalendarDay calendarDay2 = this.minimumDate;
            boolean bl2 = calendarDay2 == null || !calendarDay2.isAfter(calendarDay);
            if (bl2 && ((calendarDay2 = this.maximumDate) == null || !calendarDay2.isBefore(calendarDay))) continue;
            this.selectedDates.remove(n);
            this.calendarView.dispatchOnDateSelected(calendarDay, false);
            --n;
        }
        for (V page : this.activeViews) {
            page.setSelectedDates(this.selectedDates);
        }
    }

    /**
     * Adding a date already present or removing an absent one does nothing; a date added outside
     * the bounds is removed again at once by refreshSelectedDates, which reports it as deselected.
     */
    public final void setDateSelected(CalendarDay calendarDay, boolean bl2) {
        if (bl2) {
            if (!this.selectedDates.contains(calendarDay)) {
                this.selectedDates.add(calendarDay);
                this.refreshSelectedDates();
            }
        } else if (this.selectedDates.contains(calendarDay)) {
            this.selectedDates.remove(calendarDay);
            this.refreshSelectedDates();
        }
    }

    public final void setDateRange(CalendarDay minimumDate, CalendarDay maximumDate) {
        this.minimumDate = minimumDate;
        this.maximumDate = maximumDate;
        // Live pages get the raw bounds, nulls included; only the page range below replaces a null
        // bound with the default.
        for (V page : this.activeViews) {
            page.setMinimumDate(minimumDate);
            page.setMaximumDate(maximumDate);
        }
        // An open bound extends 200 years from today
        CalendarDay rangeStart = minimumDate == null ? CalendarDay.of(this.today.getYear() - 200, this.today.getMonth(), this.today.getDay()) : minimumDate;
        CalendarDay rangeEnd = maximumDate == null ? CalendarDay.of(this.today.getYear() + 200, this.today.getMonth(), this.today.getDay()) : maximumDate;
        this.dateRange = this.createPageRange(rangeStart, rangeEnd);
        // Listeners are notified only after dateRange is replaced, so getCount() already reports the new
        // count.
        this.notifyDataSetChanged();
        // Runs after the new bounds are stored, so selections outside them are dropped.
        this.refreshSelectedDates();
    }

    public abstract DayProvider createPageRange(CalendarDay start, CalendarDay end);

    @Override
    public final int getCount() {
        return this.dateRange.getCount();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        DateFormatter formatter = this.titleFormatter;
        return formatter == null ? "" : formatter.format(this.getPageDate(position));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    public final List<CalendarDay> getSelectedDates() {
        // A read-only view backed by the live list, so it reflects later selection changes.
        return Collections.unmodifiableList(this.selectedDates);
    }
}
