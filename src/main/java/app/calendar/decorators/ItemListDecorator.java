/*
 * Highlights calendar days found in a given list, leaving out the one currently selected.
 */
package app.calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renletix.obnetec.R;
import java.util.List;

import calendar.CalendarDay;

import calendar.DayDecoration;

public final class ItemListDecorator implements DayDecorator {
    public final Drawable highlightDrawable;
    public final List<CalendarDay> items;
    public final CalendarDay selectedItem;

    public ItemListDecorator(Context context, List<CalendarDay> items, CalendarDay selectedItem) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.highlightDrawable = context.getResources().getDrawable(R.drawable.ic_item_list_decorator_highlight_drawable);
    }

    public boolean matches(CalendarDay calendarDay) {
        // contains relies on CalendarDay.equals; a day equal to selectedItem is excluded even when
        // it is listed.
        boolean matched = this.items.contains(calendarDay) && !calendarDay.equals(this.selectedItem);
        // matches has a side effect: each match sets highlight type 3 on the passed day, so the
        // day is marked before decorate runs.
        if (matched) {
            calendarDay.setHighlightType(3);
        }
        return matched;
    }

    public void decorate(DayDecoration decoration) {
        decoration.setBackground(this.highlightDrawable);
    }
}
