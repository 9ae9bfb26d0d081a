/*
 * Builds one calendar page as a ViewGroup whose children are first seven weekday header views,
 * then the day views a subclass adds through buildDayViews and addDayView, so child order alone
 * decides grid position in onLayout. workingCalendar gives the header and the subclass the same
 * starting day, the start of firstViewDay's week. The setters push formatters, appearance,
 * selection, decorators and date bounds into every day view, and the bound and flag setters
 * recompute each day's state through updateUi. A subclass sets the grid height through getRows and
 * decides which days belong to the page through isDayEnabled.
 */
package app.paging2;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import app.calendar.decorators.DecoratorBinding;
import app.format.HebrewDayFormatHolder;
import app.format.WeekdayNameProvider;
import calendar.CalendarDay;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * One page of the calendar pager: a header row of weekday names, then the day cells that a
 * subclass builds, laid out in a grid of seven equal columns and getRows() equal rows.
 */
@SuppressLint("ViewConstructor")
public abstract class CalendarPageView extends ViewGroup
{
	public final MaterialCalendarView calendarView;
	public final CalendarDay firstViewDay;
	public final int firstDayOfWeek;
	public final List<WeekdayView> weekdayViews = new ArrayList<>();
	public final List<DayView> dayViews = new ArrayList<>();
	public CalendarDay minimumDate;
	public CalendarDay maximumDate;
	public int showOtherDates = 4;

	public CalendarPageView(MaterialCalendarView view, CalendarDay firstViewDay, int firstDayOfWeek)
	{
		super(view.getContext());
		this.calendarView = view;
		this.firstViewDay = firstViewDay;
		this.firstDayOfWeek = firstDayOfWeek;
		setClipChildren(false);
		setClipToPadding(false);
		// The pager (NonSwipeableViewPager) is mirrored for right-to-left paging; the page mirrors
		// back so its text reads normally.
		setRotationY(180f);
		// The header starts on firstDayOfWeek and advances one day per view, so the seven steps
		// cover each weekday once in page order.
		final Calendar calendar = workingCalendar();
		for(int i = 0; i < 7; i++)
		{
			final WeekdayView weekdayView = new WeekdayView(getContext(), calendar.get(Calendar.DAY_OF_WEEK));
			weekdayViews.add(weekdayView);
			addView(weekdayView);
			calendar.add(Calendar.DATE, 1);
		}
		// A fresh calendar is needed because the header loop moved the first one a week ahead; day
		// views are added after the header so they land from the second grid row on.
		buildDayViews(dayViews, workingCalendar());
	}

	/** The first day shown: firstViewDay moved back to the first day of its week. */
	public final Calendar workingCalendar()
	{
		final Calendar calendar = Calendar.getInstance();
		firstViewDay.fillCalendar(calendar);
		// Steps back one day at a time; a Wednesday firstViewDay (DAY_OF_WEEK 4) with
		// firstDayOfWeek Sunday (1) moves back three days.
		while(calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek)
		{
			calendar.add(Calendar.DATE, -1);
		}
		return calendar;
	}

	public abstract void buildDayViews(Collection<DayView> dayViews, Calendar tempWorkingCalendar);

	public abstract boolean isDayEnabled(CalendarDay day);

	/** Rows including the weekday header row. */
	public abstract int getRows();

	public final void addDayView(Collection<DayView> dayViews, Calendar calendar)
	{
		final DayView dayView = new DayView(getContext(), CalendarDay.from(calendar));
		dayView.setOnClickListener(v -> calendarView.onDateClicked((DayView) v));
		dayViews.add(dayView);
		addView(dayView);
		// Advancing here lets a subclass call this repeatedly on one calendar to build consecutive
		// days.
		calendar.add(Calendar.DATE, 1);
	}

	public CalendarDay getFirstViewDay()
	{
		return firstViewDay;
	}

	public CalendarDay getMonth()
	{
		return firstViewDay;
	}

	public final void setSelectionEnabled(boolean enabled)
	{
		for(DayView dayView : dayViews)
		{
			// setOnClickListener marks a view clickable even when given null, so setClickable must
			// follow it for disabling to hold.
			dayView.setOnClickListener(enabled ? v -> calendarView.onDateClicked((DayView) v) : null);
			dayView.setClickable(enabled);
		}
	}

	public final void setWeekDayFormatter(WeekdayNameProvider formatter)
	{
		for(WeekdayView weekdayView : weekdayViews)
		{
			weekdayView.nameProvider = formatter;
			weekdayView.setText(formatter.getDayName(weekdayView.dayOfWeek));
		}
	}

	public final void setDayFormatter(HebrewDayFormatHolder formatter)
	{
		for(DayView dayView : dayViews)
		{
			dayView.dateFormatter = formatter;
			dayView.setText(dayView.formatDate());
		}
	}

	public final void setSelectionColor(int color)
	{
		for(DayView dayView : dayViews)
		{
			dayView.textColor = color;
			dayView.updateBackground();
		}
	}

	public final void setDateTextAppearance(int resId)
	{
		for(DayView dayView : dayViews)
		{
			dayView.setTextAppearance(resId);
		}
	}

	public final void setWeekDayTextAppearance(int resId)
	{
		for(WeekdayView weekdayView : weekdayViews)
		{
			weekdayView.setTextAppearance(resId);
		}
	}

	public final void setShowOtherDates(int flags)
	{
		this.showOtherDates = flags;
		updateUi();
	}

	public final void setMinimumDate(CalendarDay minimumDate)
	{
		this.minimumDate = minimumDate;
		updateUi();
	}

	public final void setMaximumDate(CalendarDay maximumDate)
	{
		this.maximumDate = maximumDate;
		updateUi();
	}

	public final void setSelectedDates(Collection<CalendarDay> dates)
	{
		for(DayView dayView : dayViews)
		{
			// A null collection unchecks every day.
			dayView.setChecked(dates != null && dates.contains(dayView.day));
		}
		postInvalidate();
	}

	/** A binding applies to each day its decorator matches: its background shows over the day. */
	public final void setDayViewDecorators(List<DecoratorBinding> bindings)
	{
		for(DayView dayView : dayViews)
		{
			// Cleared first so a day that no longer matches any binding loses an earlier
			// decoration; among matching bindings the last one with a background wins, while any
			// one that disables days leaves the day disabled.
			dayView.overlayDrawable = null;
			dayView.disabled = false;
			if(bindings != null)
			{
				for(DecoratorBinding binding : bindings)
				{
					if(!binding.decorator.matches(dayView.day)) continue;
					if(binding.target.background != null) dayView.overlayDrawable = binding.target.background;
					dayView.disabled |= binding.target.daysDisabled;
				}
			}
			dayView.updateVisibility();
			dayView.invalidate();
		}
	}

	/** A day is selectable inside the minimum/maximum bounds, and enabled when the page owns it. */
	public final void updateUi()
	{
		for(DayView dayView : dayViews)
		{
			final CalendarDay day = dayView.day;
			dayView.decorationFlags = showOtherDates;
			// Both bounds are inclusive and a null bound leaves that side open: with minimumDate
			// the 5th, the 5th is selectable and the 4th is not.
			dayView.selectable = (minimumDate == null || !minimumDate.isAfter(day)) && (maximumDate == null || !maximumDate.isBefore(day));
			dayView.enabled = isDayEnabled(day);
			dayView.updateVisibility();
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		final int cellWidth = width / 7;
		// Cells are square when the height is unspecified or zero; otherwise the height is split
		// over getRows(), which counts the header. A width of 700 gives 100-wide cells; a given
		// height of 650 with 7 rows gives 92-high cells and a measured height of 644, the
		// remainder dropped.
		int cellHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0 ? cellWidth : height / getRows();
		height = cellHeight * getRows();
		setMeasuredDimension(width, height);
		final int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
		final int childHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
		for(int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		for(int i = 0; i < getChildCount(); i++)
		{
			final View child = getChildAt(i);
			// Child i goes to column i % 7 and row i / 7, so the seven header views fill row 0 and
			// the day views follow in the order they were added.
			final int x = (i % 7) * child.getMeasuredWidth();
			final int y = (i / 7) * child.getMeasuredHeight();
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}
}
