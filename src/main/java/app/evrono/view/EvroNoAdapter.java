/*
 * Binds EvroNoUiData items to recent_doctors_item rows held in DoctorViewHolder. Binding fills the
 * name and specialization. It shows a gender label and an underlined update-health-plan link only
 * for ascribed doctors, and the clinic address only when it is present. It also wires two click
 * listeners that receive this adapter, and the row listener also gets that row's doctor.
 */
package app.evrono.view;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import appointment.navigation.DoctorNavigationListener;
import appointment.navigation.EvroNoUiData;

import app.clicklisteners.DialogClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Shows one row per EvroNoUiData. The list is kept as passed, so getItemCount and
 * onBindViewHolder read its current size and order.
 */
public final class EvroNoAdapter extends RecyclerView.Adapter {

    @NotNull
    public final List<EvroNoUiData> doctors;

    @Nullable
    public final DoctorNavigationListener listener;
    public static final int DEFAULT_VIEW_TYPE = 0;

    static {
        new Companion(null);
    }

    @Override
    public final int getItemCount() {
        return this.doctors.size();
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the row's layout params be resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_doctors_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n   \u2026tors_item, parent, false)");
        return new DoctorViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder from, int i) {
        // The cast holds because onCreateViewHolder only ever returns a DoctorViewHolder.
        DoctorViewHolder holder = (DoctorViewHolder) from;
        EvroNoUiData doctor = doctors.get(i);
        holder.doctorNameText.setText(doctor.getDoctorName());
        holder.specializationText.setText(doctor.getDoctorSpecialization());

        // Set attributed text
        boolean isAscribed = doctor.isDoctorAscribed();
        Number gender = doctor.getDoctorGender();
        // Gender 1 maps to gender_male and 2 maps to gender_female; null or any other number, such
        // as 0 or 3, stays gender_unknown.
        if (isAscribed) {
            int genderStringRes = R.string.gender_unknown;
            if (gender != null) {
                int intValue = gender.intValue();
                if (intValue == 1) {
                    genderStringRes = R.string.gender_male;
                } else if (intValue == 2) {
                    genderStringRes = R.string.gender_female;
                }
            }
            TextView textView = holder.attributedText;
            textView.setText(textView.getContext().getString(genderStringRes));
            textView.setVisibility(View.VISIBLE);

            TextView changeAttributedDoctorTextView = holder.changeAttributedDoctorText;
            int stringResId = R.string.update_health_plan;
            SpannableString spannableString = new SpannableString(changeAttributedDoctorTextView.getContext().getString(stringResId));
            spannableString.setSpan(new android.text.style.UnderlineSpan(), 0, spannableString.length(), 0);
            changeAttributedDoctorTextView.setText(spannableString);
            changeAttributedDoctorTextView.setVisibility(View.VISIBLE);
        } else {
            // Both views are hidden explicitly because holders are recycled. A row reused from an
            // ascribed doctor would otherwise keep its visible label and link.
            holder.attributedText.setVisibility(View.GONE);
            holder.changeAttributedDoctorText.setVisibility(View.GONE);
        }

        // Set address
        if (doctor.getClinicAddress() != null) {
            holder.addressText.setText(doctor.getClinicAddress());
            holder.addressText.setVisibility(View.VISIBLE);
        } else {
            // The address view is also reset for recycled rows, so a reused row never shows the
            // previous doctor's address.
            holder.addressText.setVisibility(View.GONE);
        }
        // This listener is set on every bind, even when the link is GONE; a GONE view takes no
        // taps, so it only matters for ascribed rows.
        holder.changeAttributedDoctorText.setOnClickListener(new com.google.android.material.textfield.c_2(this, 9));
        // Set click listener
        holder.itemView.setOnClickListener(new DialogClickListener(this, doctor, 6));
    }


    public EvroNoAdapter(@NotNull List<EvroNoUiData> evroNoList, @Nullable DoctorNavigationListener listener) {
        super();
        Intrinsics.checkNotNullParameter(evroNoList, "evroNoList");
        this.doctors = evroNoList;
        this.listener = listener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
