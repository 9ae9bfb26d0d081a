/*
 * A checkable calendar day cell that shows the formatted date, a round dot when checked and a
 * ripple when pressed, and hides itself according to state flags. onLayout fits a centred square
 * into drawBounds and hotspotBounds, then rebuilds the background from them. onDraw paints the
 * optional overlay inside drawBounds, under the text. Callers set the flags and then call
 * updateVisibility.
 */
package app.paging2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import calendar.CalendarDay;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;

import app.format.HebrewDayFormatHolder;
import app.format.HebrewDayFormatter;
import app.format.MonthYearFormatter;

import java.util.Calendar;

@SuppressLint("ViewConstructor")
public final class DayView extends androidx.appcompat.widget.AppCompatCheckedTextView
{
    /** The day this view represents. */
    public CalendarDay day;


    /**
     * Centred square where the overlay is drawn; it is recomputed on each layout.
     */
    public final Rect drawBounds = new Rect();

    /**
     * The same square, with its offset halved on API 21; it sizes the state background and the
     * ripple.
     */
    public final Rect hotspotBounds = new Rect();

    public Drawable overlayDrawable = null;

    public HebrewDayFormatHolder dateFormatter = HebrewDayFormatHolder.defaultFormatter;

    public boolean enabled = true;
    public boolean selectable = true;
    public boolean disabled = false;

    public Drawable backgroundDrawable;
    public StateListDrawable stateBackground;

    /**
     * Bit mask read by updateVisibility; each of bits 1, 2 and 4 can let an otherwise hidden day
     * stay visible.
     */
    public int decorationFlags = 4;

    public int textColor = Color.GRAY;

    public final int animationDuration;

    public DayView(final Context context, final CalendarDay day)
    {
        super(context);

        // Must be read before updateBackground, which uses it as the fade time. hotspotBounds is
        // still empty here, so onLayout rebuilds the background.
        this.animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.textColor = this.textColor;

        updateBackground();

        setGravity(Gravity.CENTER);

        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        this.day = day;
        setText(formatDate());
    }

    public static Drawable createDotDrawable(final int color)
    {
        final ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(color);

        return shape;
    }



    public final String formatDate()
    {
        // The cast requires dateFormatter to hold a HebrewDayFormatter. The instant is set before
        // the zone, so the fields are recomputed in the formatter's zone before HOUR is zeroed.
        final HebrewDayFormatter formatter = (HebrewDayFormatter) dateFormatter;
        final Calendar calendar = Calendar.getInstance(formatter.locale);
        calendar.setTime(day.getDate());
        calendar.setTimeZone(formatter.timeZone);
        calendar.set(Calendar.HOUR, 0);
        return formatter.formatter.format(calendar.getTime());
    }

    public final void updateBackground()
    {
        if (backgroundDrawable != null)
        {
            setBackground(backgroundDrawable);
        }
        else
        {
            final int color = textColor;
            final int animTime = animationDuration;
            final Rect rect = this.hotspotBounds;

            // The first matching entry wins, so checked beats pressed. The empty state set matches
            // anything, so it must be added last.
            final StateListDrawable sld = new StateListDrawable();
            sld.setExitFadeDuration(animTime);
            sld.addState(new int[]{ android.R.attr.state_checked }, createDotDrawable(color));

            final int[] attrs = new int[]{ android.R.attr.state_pressed };
            final ColorStateList rippleColors = ColorStateList.valueOf(color);
            // Keeps the ripple inside the oval; only the mask's opacity matters.
            final Drawable mask = createDotDrawable(Color.WHITE);

            final RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, null, mask);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)
            {
                rippleDrawable.setBounds(rect);
            }

            // API 22 narrows the hotspot to a vertical line through the rect's centre: rect
            // (10,0,90,80) gives x 50 from top 0 to bottom 80.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                final int centreX = (rect.left + rect.right) / 2;
                rippleDrawable.setHotspotBounds(centreX, rect.top, centreX, rect.bottom);
            }

            sld.addState(attrs, rippleDrawable);

            // Set invisible fill for normal state
            sld.addState(new int[]{}, createDotDrawable(Color.TRANSPARENT));

            stateBackground = sld;
            setBackground(sld);
        }
    }

    public final void updateVisibility()
    {
        boolean result = false;
        // Starts visible only when selectable, enabled and not disabled; each rule below can only
        // turn it on.
        if (selectable && enabled && !disabled)
        {
            result = true;
        }
        setEnabled(enabled && !disabled);
        final int flags = decorationFlags;
        final MonthYearFormatter defaultFormatter = MaterialCalendarView.DEFAULT_FORMATTER;
        final boolean showOutsideMonth = (flags & 1) != 0;
        final boolean showWeekends = (flags & 2) != 0 || showOutsideMonth;
        final boolean showOtherDays = (flags & 4) != 0;

        // With the default flags 4, a selectable, enabled but disabled day starts hidden, and the
        // third rule shows it while it stays disabled.
        if (!selectable && showOutsideMonth)
        {
            result = true;
        }
        if (!enabled && showWeekends)
        {
            result = result | selectable;
        }
        if (disabled && showOtherDays)
        {
            result = result | (selectable && enabled);
        }

        // Visible non-selectable days take the not-enabled text colour, falling back to gray.
        if (!selectable && result)
        {
            setTextColor(getTextColors().getColorForState(new int[]{ -android.R.attr.state_enabled }, Color.GRAY));
        }

        setVisibility(result ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        // Drawn before super.onDraw so the text lies on top, and given the view's state so it can
        // react to checked or pressed.
        if (overlayDrawable != null)
        {
            overlayDrawable.setBounds(drawBounds);
            overlayDrawable.setState(getDrawableState());
            overlayDrawable.draw(canvas);
        }

        stateBackground.setBounds(hotspotBounds);

        super.onDraw(canvas);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        final int width = right - left;
        final int height = bottom - top;
        // Width 120 and height 80 give diameter 80 and xTrans 20, so drawBounds is (20,0,100,80)
        // and, on API 21, hotspotBounds is (10,0,90,80). A taller cell shifts the square down
        // instead.
        final int diameter = Math.min(height, width);
        final int xTrans = Math.abs(height - width) / 2;

        final int rippleXTrans;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)
        {
            rippleXTrans = xTrans / 2;
        }
        else
        {
            rippleXTrans = xTrans;
        }

        if (width >= height)
        {
            drawBounds.set(xTrans, 0, xTrans + diameter, height);
            hotspotBounds.set(rippleXTrans, 0, rippleXTrans + diameter, height);
        }
        else
        {
            drawBounds.set(0, xTrans, width, xTrans + diameter);
            hotspotBounds.set(0, rippleXTrans, width, rippleXTrans + diameter);
        }

        updateBackground();
    }

    /**
     * Maps each of the twelve Calendar month constants to a fixed name; any other value gives
     * null.
     */
    public final String monthName(int month)
    {
        switch (month)
        {
            case Calendar.JANUARY:
                return "ינואר";
            case Calendar.FEBRUARY:
                return "פברואר";
            case Calendar.MARCH:
                return "מרץ";
            case Calendar.APRIL:
                return "אפריל";
            case Calendar.MAY:
                return "מאי";
            case Calendar.JUNE:
                return "יוני";
            case Calendar.JULY:
                return "יולי";
            case Calendar.AUGUST:
                return "אוגוסט";
            case Calendar.SEPTEMBER:
                return "ספטמבר";
            case Calendar.OCTOBER:
                return "אוקטובר";
            case Calendar.NOVEMBER:
                return "נובמבר";
            case Calendar.DECEMBER:
                return "דצמבר";
        }

        return null;
    }
}
