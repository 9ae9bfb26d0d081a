package calendar;

import android.graphics.drawable.Drawable;

/**
 * What a day decorator sets on the days it matches: a background, and whether those days are
 * disabled or marked decorated. A decoration that sets nothing does not apply and is dropped.
 */
public final class DayDecoration {

    public boolean applies;
    public boolean daysDisabled;
    public boolean decorated;
    public Drawable background;

    public void setBackground(Drawable drawable) {
        this.background = drawable;
        this.applies = true;
    }
}
