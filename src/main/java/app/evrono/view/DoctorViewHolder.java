/*
 * Looks up the five TextViews of one doctor row by id once, when the holder is created. They are
 * kept in final fields, so binding can set text and visibility without searching the view again.
 */
package app.evrono.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DoctorViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final TextView doctorNameText;

    @NotNull
    public final TextView specializationText;

    @NotNull
    public final TextView attributedText;

    @NotNull
    public final TextView addressText;

    @NotNull
    public final TextView changeAttributedDoctorText;

    public DoctorViewHolder(@NotNull View view) {
        super(view);
        // Each result is null-checked right after its lookup. A row layout lacking any of these
        // ids makes construction throw, with the lookup described in the message, rather than
        // failing later while binding.
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.doctor_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.doctor_name)");
        doctorNameText = (TextView) findViewById;
        // The first local is reused for this second lookup while the later lookups get their own
        // locals; this changes nothing at runtime.
        findViewById = view.findViewById(R.id.doctor_specialization);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.doctor_specialization)");
        specializationText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.doctor_attributed);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.doctor_attributed)");
        attributedText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvAddress);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvAddress)");
        addressText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvChangeAttributedDoctor);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.t…change_attributed_doctor)");
        changeAttributedDoctorText = (TextView) findViewById4;
    }
}
