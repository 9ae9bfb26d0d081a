/*
 * Forwards a tap on one hour cell to the selection listener with the cell's adapter position. The
 * call is wrapped in the click tracing enter/exit pair, so exit runs even when the listener
 * throws.
 */
package com.renletix.obnetec.ui.custom.visitdayslist.hourpicker;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class HourClickListener implements View.OnClickListener {
    public final HourPicker picker;
    public final HourPicker.OnHourSelectedListener listener;

    public HourClickListener(HourPicker picker, HourPicker.OnHourSelectedListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            listener.onHourSelected(view,
                    picker.getChildAdapterPosition(view));
            ClickTrace.exit();
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }
}
