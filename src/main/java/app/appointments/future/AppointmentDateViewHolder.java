/*
 * Holds the two text views of one follow-up appointment row, one for the date and one for the
 * hour. They are looked up once when the row view is created, so binding can set text without
 * searching the view tree again.
 */
package app.appointments.future;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDateViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView hourView;

    public AppointmentDateViewHolder(View itemView) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Both lookups must succeed. A layout missing either id fails the null check here, when
        // the holder is created, rather than later at bind time.
        View findViewById = itemView.findViewById(R.id.tvFollowupAppointmentDate);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026vFollowupAppointmentDate)");
        this.dateView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tvFollowupAppointmentHour);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.\u2026vFollowupAppointmentHour)");
        this.hourView = (TextView) findViewById2;
    }
}
