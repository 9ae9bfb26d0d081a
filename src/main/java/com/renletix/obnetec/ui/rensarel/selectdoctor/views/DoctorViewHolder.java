package com.renletix.obnetec.ui.rensarel.selectdoctor.views;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;

import appointment.navigation.EvroNoUiData;

import com.renletix.obnetec.R;

/**
 * Row of the select-doctor list (layout item_data_15): the doctor's name, specialization and
 * clinic address; the address row is hidden when the doctor has none.
 */
public final class DoctorViewHolder extends ItemViewHolder {
    public final ViewDataBinding binding;

    public DoctorViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void bind(Object obj) {
        EvroNoUiData doctor = (EvroNoUiData) obj;
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.title_view)).setText(doctor.getDoctorName());
        ((TextView) root.findViewById(R.id.message_view)).setText(doctor.getDoctorSpecialization());
        TextView address = (TextView) root.findViewById(R.id.details_value);
        if (doctor.getClinicAddress() != null) {
            address.setText(doctor.getClinicAddress());
            address.setVisibility(View.VISIBLE);
        } else {
            address.setVisibility(View.GONE);
        }
    }
}
