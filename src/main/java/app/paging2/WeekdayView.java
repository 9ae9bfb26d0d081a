/*
 * A centred text label showing the name that nameProvider gives for dayOfWeek.
 */
package app.paging2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.format.WeekdayNameProvider;

@SuppressLint("ViewConstructor")
public final class WeekdayView extends TextView
{

    public int dayOfWeek;
    public WeekdayNameProvider nameProvider = WeekdayNameProvider.defaultProvider;

    public WeekdayView(final Context context, int dayOfWeek)
    {
        super(context);

        setGravity(Gravity.CENTER);

        setTextAlignment(TEXT_ALIGNMENT_CENTER);

        this.dayOfWeek = dayOfWeek;

        // The field initializer for nameProvider has already run, so the default provider is used
        // here; changing either field later does not update the text.
        setText(nameProvider.getDayName(dayOfWeek));
    }
}
