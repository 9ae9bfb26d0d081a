/*
 * Gives every calendar day the same default background drawable.
 */
package app.calendar.decorators;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import calendar.CalendarDay;

import calendar.DayDecoration;

import androidx.core.content.res.ResourcesCompat;
import com.renletix.obnetec.R;

public final class DefaultDecorator implements DayDecorator {
    public final Drawable backgroundDrawable;

    public DefaultDecorator(Context context) {
        // ResourcesCompat.getDrawable with a null theme loads the drawable without a theme and may
        // return null.
        this.backgroundDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_default_decorator_background_drawable, null);
    }

    /**
     * Accepts every day, so decorate applies to each day passed through matches.
     */
    public boolean matches(CalendarDay calendarDay) {
        return true;
    }

    public void decorate(DayDecoration decoration) {
        decoration.setBackground(this.backgroundDrawable);
    }
}
