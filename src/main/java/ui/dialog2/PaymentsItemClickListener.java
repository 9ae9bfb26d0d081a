/*
 * Handles a pick in ChargingDialog's payments list: it stores the chosen count in the owning
 * dialog, shows it in that dialog's count view, logs it and closes the picker dialog.
 */
package ui.dialog2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import timber.log.Timber;
import okhttp.tracing.ClickTrace;

public final class PaymentsItemClickListener implements AdapterView.OnItemClickListener {
    public final ChargingDialog owner;
    public final Dialog dialog;

    public PaymentsItemClickListener(ChargingDialog chargingDialog, Dialog dialog) {
        this.owner = chargingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ClickTrace.onItemClickEnter(view);
        try {
            // Items are the digit strings the picker built, so Integer.valueOf can parse them; the
            // same string is then shown in the count view.
            String selected = (String) adapterView.getItemAtPosition(i);
            this.owner.selectedPayments = Integer.valueOf(selected);
            this.owner.paymentsCountView.setText(selected);
            Timber.tag("ChargingDialog").log(Log.DEBUG, "onItemClick. Chosen number of payments %s", selected);
            this.dialog.dismiss();
        } finally {
            // Closes the trace even when parsing, display or dismissal throws.
            ClickTrace.onItemClickExit();
        }
    }
}
