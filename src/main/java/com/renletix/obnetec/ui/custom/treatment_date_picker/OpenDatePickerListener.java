/*
 * Opens the treatment date dialog when tapped: it installs a ShowHandler as the show listener and
 * then shows the picker's dialog, wrapped in click tracing that ends in finally even if showing
 * fails.
 */
package com.renletix.obnetec.ui.custom.treatment_date_picker;

import android.view.View;

import app.appointments.approval.ShowHandler;

import okhttp.tracing.ClickTrace;

public final class OpenDatePickerListener implements View.OnClickListener {
    public final TreatmentDatePicker picker;

    public OpenDatePickerListener(TreatmentDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.begin(view);
        try {
            picker.datePickerDialog.setOnShowListener(new ShowHandler(this, 3));
            picker.datePickerDialog.show();
        } finally {
            ClickTrace.end();
        }
    }
}
