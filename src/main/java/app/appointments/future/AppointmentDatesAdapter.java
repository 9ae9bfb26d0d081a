/*
 * Shows a list of server date-time strings as rows, one row per list entry. Each string is split
 * into a day/month/two-digit-year date and a 24-hour hour:minute time. Rows use
 * AppointmentDateViewHolder. A string that cannot be parsed hides its row instead of showing the
 * raw text.
 */
package app.appointments.future;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDatesAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Kept by reference and never copied. The row count follows this list's size, so changes to
     * the list only show after the adapter is notified.
     */
    public final List<String> dates;

    public AppointmentDatesAdapter(Context context, List<String> datesList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(datesList, "datesList");
        this.dates = datesList;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflater.inflate(R.layout.item_appointment_dates, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AppointmentDateViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentDateViewHolder viewHolder = (AppointmentDateViewHolder) holder;
        String serverFormattedDateString = this.dates.get(position);

        // The input must match year-month-day, a literal T, then hour:minute:second. The
        // formatters are built anew on every bind and use the device locale. The input carries no
        // zone, so it is read and shown in the device's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {

            Date parsedDate = simpleDateFormat.parse(serverFormattedDateString);
            if (parsedDate != null) {
                viewHolder.dateView.setText(dateFormat.format(parsedDate));
                viewHolder.hourView.setText(hourFormat.format(parsedDate));
                // Visibility is set back to VISIBLE explicitly because a recycled holder may have
                // been hidden by an earlier failed parse.
                viewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setVisibility(View.GONE);
            }
        } catch (ParseException exc) {
            exc.printStackTrace();
            viewHolder.itemView.setVisibility(View.GONE);
        }

    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }
}
