/*
 * For each emitted Date, fills a string-resource template with the date and time, appends a second
 * resource line, and shows the result as the body of a new FullScreenMessageDialog. The dialog's
 * title and button text also come from resources. The dialog receives all of its text only through
 * its arguments Bundle.
 */
package app.zaldaro.observers;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;

import app.common2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;

public final class InactiveDateObserver implements Observer<Date> {

    public final ZaldaRoAvailabilityCheckActivity activity;

    public InactiveDateObserver(ZaldaRoAvailabilityCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Date it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // dd/MM/yy yields two-digit day, month and year separated by slashes; HH:mm below yields
        // 24-hour time with minutes.
        String dateAsString = FormatUtils.formatDate(it, "dd/MM/yy");
        Intrinsics.checkNotNullExpressionValue(dateAsString, "getDateAsString(date, Fo\u2026dd_MM_yy_SLASH_SEPARATED)");
        String timeAsString = FormatUtils.formatDate(it, "HH:mm");
        Intrinsics.checkNotNullExpressionValue(timeAsString, "getDateAsString(date, FormatUtil.HH_mm)");
        String string = activity.getString(R.string.obnetec_red_availability_check__visit_date_not_active_pop_up_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.macca\u2026d_not_active_pop_up_text)");
        // The template's first placeholder receives the date and the second the time;
        // Arrays.copyOf only copies the two-element array.
        String format = String.format(string,
        Arrays.copyOf(new Object[]{dateAsString, timeAsString}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The body is the filled template, then a blank line, then the second resource line.
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append("\n");
        sb.append("\n");
        sb.append(activity.getString(R.string.obnetec_red_availability_check__visit_date_not_active_pop_up_line2));
        String bodyText = sb.toString();
        // When getFragmentManager returns null, no dialog is shown and the built text is dropped.
        if (activity.getFragmentManager() != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            String title = activity.getString(R.string.for_your_attention);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.for_your_attention)");
            String buttonText = activity.getString(R.string.close);
            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.close)");
            Intrinsics.checkNotNullParameter(bodyText, "bodyText");
            FullScreenMessageDialog dialog = new FullScreenMessageDialog();
            // The three keys carry the title, button text and body to the dialog; each emission
            // creates a new dialog instance.
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_ARG_TITLE", title);
            bundle.putString("EXTRA_ARG_BLUE_BUTTON_TEXT", buttonText);
            bundle.putString("EXTRA_ARG_BODY_TEXT", bodyText);
            dialog.setArguments(bundle);
            // Marks the dialog as shown and commits the transaction that adds it. The commit
            // throws IllegalStateException if the activity has already saved its state.
            dialog.show(transaction, "");
        }
    }
}
