/*
 * Builds a vertical calendar from a title bar and a non-swipeable pager whose adapter, month or
 * week, is swapped by setMode, which carries over the selected dates, the date bounds and the day
 * decorators. The previous and next buttons and each page change keep currentMonth, the animated
 * title and the buttons' enabled state in step through updateUi. A day tap selects that day alone
 * and reports it to the date listener, or sends an error code to the out-of-range listener when
 * the day falls outside the bounds. A selection from a SelectionHolder replaces the selection and
 * the decorators without calling the date listener, then pages to its month.
 */
package com.renletix.obnetec.ui.custom.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.decorators.DayDecorator;
import app.calendar4.CalendarPagerAdapter;
import app.calendar4.MonthPagerAdapter;
import app.calendar4.WeekPagerAdapter;
import app.format.MonthYearFormatter;
import app.paging2.DayView;
import app.paging2.NonSwipeableViewPager;
import calendar.CalendarDay;
import calendar.DayDecoration;
import calendarmodel.CalendarSelection;
import callbacks.ErrorCallback;
import callbacks.FragmentCallback;
import callbacks.ItemToggleListener;
import ui.calendar.CalendarMode;
import ui.calendar.RippleImageView;
import ui.calendar.SelectionHolder;
import ui.calendar.SlideTextAnimator;

/**
 * The app's calendar: a title bar (previous button, month title, next button) over a pager of
 * calendar pages, a month grid per page (CalendarMode.MONTHS) or a single week row (WEEKS). One day
 * is selected at a time; a selection handed in through a SelectionHolder moves the calendar to its
 * month, selects its day or range, and leaves only its available days enabled.
 */
public class MaterialCalendarView extends LinearLayout {

    /**
     * One formatter instance is shared by every calendar view; the constructor sets it as the
     * title animator's listener.
     */
    public static final MonthYearFormatter DEFAULT_FORMATTER = new MonthYearFormatter();

    /** Error codes for the out-of-range listener: a day before the minimum date, or after the maximum. */
    public static final int ERROR_BEFORE_MINIMUM = 10;
    public static final int ERROR_AFTER_MAXIMUM = 11;

    public final TextView titleView;
    /** Moves to the next page. */
    public final RippleImageView yesButton;
    /** Moves to the previous page. */
    public final RippleImageView noButton;
    public final NonSwipeableViewPager pager;
    public final SlideTextAnimator titleChanger;
    public final State renderer = new State();
    public CalendarPagerAdapter<?> adapter;
    public CalendarMode calendarMode;
    public CalendarDay currentMonth;
    public ItemToggleListener dateChangedListener;
    public FragmentCallback rangeSelectedListener;
    public ErrorCallback outOfRangeClickedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        noButton = new RippleImageView(context);
        noButton.setImageResource(android.R.drawable.ic_media_previous);
        noButton.setContentDescription("previous");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        yesButton = new RippleImageView(context);
        yesButton.setImageResource(android.R.drawable.ic_media_next);
        yesButton.setContentDescription("next");
        topBar.addView(noButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        topBar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(yesButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new NonSwipeableViewPager(context);
        // The pager is built in code, so it gets a generated id rather than one from a layout.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleChanger = new SlideTextAnimator(titleView);
        titleChanger.listener = DEFAULT_FORMATTER;
        // Each button moves one page with a smooth scroll, and onPageSelected then updates the
        // title and the buttons.
        noButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1, true));
        yesButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1, true));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The shown date follows the page, and updateUi animates the title to it.
                currentMonth = adapter.getPageDate(position);
                updateUi(true);
            }
        });
        // calendarMode is still null here, so this call always builds the month adapter. With no
        // earlier adapter nothing is copied, and because currentMonth is null the calendar opens
        // on today.
        setMode(CalendarMode.MONTHS);
    }

    /** Switches between month and week pages, keeping the selection, the bounds and the shown date. */
    public final void setMode(CalendarMode mode) {
        // Asking for the current mode keeps the adapter, so the pages and their state are not
        // rebuilt.
        if (mode == calendarMode) {
            return;
        }
        final CalendarPagerAdapter<?> old = adapter;
        final CalendarPagerAdapter<?> newAdapter = mode == CalendarMode.WEEKS ? new WeekPagerAdapter(this) : new MonthPagerAdapter(this);
        if (old != null) {
            // The new adapter takes the old one's bounds, selected dates and decorators before the
            // pager is given it.
            newAdapter.setDateRange(old.minimumDate, old.maximumDate);
            newAdapter.selectedDates.addAll(old.selectedDates);
            newAdapter.setDayDecoratorSources(old.dayDecoratorSources);
        }
        calendarMode = mode;
        adapter = newAdapter;
        pager.setAdapter(newAdapter);
        final List<CalendarDay> selected = newAdapter.getSelectedDates();
        // Week pages open on the week of the first selected date. Otherwise the calendar opens on
        // the page of currentMonth, or on today when neither exists. For example, switching to
        // WEEKS with a selection that starts on the 12th shows the week holding the 12th.
        final CalendarDay shown = mode == CalendarMode.WEEKS && !selected.isEmpty() ? selected.get(0) : currentMonth;
        setCurrentDate(shown == null ? CalendarDay.today() : shown);
        requestLayout();
    }

    public final void setCurrentDate(CalendarDay day) {
        // The adapter maps the day to its page index. currentMonth is then read back from that
        // page, so it holds the page's date rather than the day passed in.
        final int index = adapter.indexOfDate(day);
        pager.setCurrentItem(index, false);
        currentMonth = adapter.getPageDate(index);
        updateUi(false);
    }

    public final void updateUi(boolean animate) {
        // The title slides only when asked to and when a text is already showing, so the first
        // update sets it without animation.
        titleChanger.updateText(System.currentTimeMillis(), currentMonth, animate && titleChanger.current != null);
        // The buttons are disabled at the ends. On page 0 of a 10-page adapter only yesButton is
        // enabled, and on page 9 only noButton is.
        noButton.setEnabled(pager.getCurrentItem() > 0);
        yesButton.setEnabled(pager.getCurrentItem() < adapter.getCount() - 1);
    }

    public final String getTitle() {
        return titleChanger.text;
    }

    public CharSequence getCalendarContentDescription() {
        final CharSequence description = getContentDescription();
        // Never null: a view with no content description gives an empty string.
        return description != null ? description : "";
    }

    public int getFirstDayOfWeek() {
        // Taken from a Calendar in the default locale, so it follows the device's locale.
        return Calendar.getInstance().getFirstDayOfWeek();
    }

    public final void setOnDateChangedListener(ItemToggleListener listener) {
        this.dateChangedListener = listener;
    }

    public final void setOnRangeSelectedListener(FragmentCallback listener) {
        this.rangeSelectedListener = listener;
    }

    public final void setOutOfRangeClickedListener(ErrorCallback listener) {
        this.outOfRangeClickedListener = listener;
    }

    public final void dispatchOnDateSelected(CalendarDay day, boolean selected) {
        if (dateChangedListener != null) {
            dateChangedListener.onItemToggled(day, selected);
        }
    }

    /** A tap selects the day alone; a tap outside the bounds goes to the out-of-range listener. */
    public final void onDateClicked(DayView dayView) {
        final CalendarDay day = dayView.day;
        // A day is out of range only against a bound that is set; a null minimum or maximum lets
        // every day through on that side.
        if (adapter.minimumDate != null && day.isBefore(adapter.minimumDate)
                || adapter.maximumDate != null && day.isAfter(adapter.maximumDate)) {
            if (outOfRangeClickedListener != null) {
                // With no minimum the day is compared with itself, which is never before it, so
                // the code is ERROR_AFTER_MAXIMUM. With a minimum of the 10th, a tap on the 5th
                // gives ERROR_BEFORE_MINIMUM (10), and a tap past the maximum gives 11.
                outOfRangeClickedListener.showErrorDialog(day.isBefore(adapter.minimumDate == null ? day : adapter.minimumDate) ? ERROR_BEFORE_MINIMUM : ERROR_AFTER_MAXIMUM);
            }
            return;
        }
        // Clearing first leaves a single selected day, even after showSelection selected a range.
        adapter.clearSelectedDates();
        adapter.setDateSelected(day, true);
        dispatchOnDateSelected(day, true);
    }

    /** Clears the selection. */
    public final void reset() {
        // The date listener is not told of this change.
        adapter.clearSelectedDates();
    }

    public final void bindViewModel(SelectionHolder holder, LifecycleOwner owner) {
        // Delegates to bindSelectionHolder, so each value the holder's selection delivers to this
        // observer goes to showSelection.
        bindSelectionHolder(holder, owner);
    }

    public final void bindSelectionHolder(SelectionHolder holder, LifecycleOwner owner) {
        holder.selection.observe(owner, this::showSelection);
    }

    public final void showSelection(CalendarSelection selection) {
        // A null selection leaves the selected dates, the decorators and the page as they are.
        if (selection == null) {
            return;
        }
        adapter.clearSelectedDates();
        final List<DayDecorator> decorators = new ArrayList<>();
        if (selection.availableDays != null) {
            decorators.add(new UnavailableDays(selection.year, selection.month, selection.availableDays));
        }
        // This list replaces the old decorators. Without available days the list is empty, so days
        // disabled by an earlier selection become enabled again.
        adapter.setDayDecoratorSources(decorators);
        if (selection.startDate != null && selection.endDate != null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(selection.startDate);
            final CalendarDay end = CalendarDay.of(selection.endDate);
            // Steps one day at a time from the start to the end, both included. For example, 30
            // January to 2 February selects four days across the month boundary. A start after the
            // end selects nothing.
            for (CalendarDay day = CalendarDay.from(calendar); !day.isAfter(end); day = CalendarDay.from(calendar)) {
                adapter.setDateSelected(day, true);
                calendar.add(Calendar.DATE, 1);
            }
        } else if (selection.selectedDay > 0) {
            adapter.setDateSelected(CalendarDay.of(selection.year, selection.month, selection.selectedDay), true);
        }
        // The page goes to the selection's year and month, at its selected day or at the 1st when
        // no day is selected.
        setCurrentDate(CalendarDay.of(selection.year, selection.month, selection.selectedDay > 0 ? selection.selectedDay : 1));
    }

    /** Disables the days of the shown month that are not among the available days. */
    public static final class UnavailableDays implements DayDecorator {
        public final int year;
        public final int month;
        public final int[] availableDays;

        public UnavailableDays(int year, int month, int[] availableDays) {
            this.year = year;
            this.month = month;
            this.availableDays = availableDays;
        }

        @Override
        public void decorate(DayDecoration decoration) {
            // Every matched day is disabled; matches decides which days those are.
            decoration.daysDisabled = true;
            decoration.applies = true;
        }

        @Override
        public boolean matches(CalendarDay day) {
            // Days of any other month never match, so they stay enabled whatever availableDays
            // holds.
            if (day.getYear() != year || day.getMonth() != month) {
                return false;
            }
            // With availableDays {3, 17}, the 3rd and the 17th stay enabled while the 5th matches
            // and is disabled. An empty array disables the whole month.
            for (int available : availableDays) {
                if (available == day.getDay()) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Pages grid rows: the weekday header and six weeks for months, one week for weeks. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int rows = calendarMode == CalendarMode.WEEKS ? 2 : 7;
        // The height is a whole number of square cells, each one seventh of the width. A 700-pixel
        // width gives 700 for months and 200 for weeks, and 703 still gives cells of 100. The
        // height is set before super.onMeasure so the pager is measured with it.
        pager.getLayoutParams().height = width / 7 * rows;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The display state; edit() returns a builder whose execute() applies its mode (a CalendarMode ordinal). */
    public final class State {
        public StateBuilder edit() {
            final StateBuilder builder = new StateBuilder();
            // The builder starts from the current mode, so calling execute() without changing it
            // returns early in setMode.
            builder.mode = calendarMode.ordinal();
            return builder;
        }
    }

    public final class StateBuilder {
        public int mode;

        public void execute() {
            // mode must be a valid CalendarMode ordinal; any other value throws
            // ArrayIndexOutOfBoundsException.
            setMode(CalendarMode.values()[mode]);
        }
    }
}
