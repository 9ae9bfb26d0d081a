/*
 * A CustomDialog with a fixed layout, icon and title that can also let the user choose a number of
 * payments. When payments are enabled and more than one is allowed, onCreate shows a label and a
 * count view that starts at 1. Clicking the count opens a second, undimmed dialog listing 1 to
 * paymentsCount, and PaymentsItemClickListener writes the chosen number back into selectedPayments
 * and the count view. The builder fixes the content layout and rejects attempts to change it.
 */
package ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renletix.obnetec.R;
import java.util.ArrayList;

import okhttp.tracing.ClickTrace;

public final class ChargingDialog extends CustomDialog {
    public String paymentsLabel;
    public boolean paymentsEnabled;
    public int paymentsCount;
    public TextView paymentsCountView;
    /**
     * Starts at 1 to match the "1" first shown in the count view; only PaymentsItemClickListener
     * changes it.
     */
    public int selectedPayments = 1;

    public ChargingDialog(Builder builder) {
        super(builder);
        this.paymentsEnabled = builder.paymentsEnabled;
        this.paymentsCount = builder.paymentsCount;
        this.paymentsLabel = builder.paymentsLabel;
    }

    private void showPaymentsPicker() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.activity_charging_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // With centre gravity, y moves the picker 200 pixels away from the centre, and the cleared
        // flag leaves the charging dialog behind it undimmed.
        attributes.y = 200;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
        ListView listView = (ListView) dialog.findViewById(R.id.list_view);
        ArrayList arrayList = new ArrayList();
        // Example: paymentsCount 3 lists "1", "2" and "3"; the items are strings, so the click
        // listener parses the chosen one back into a number.
        for (int i = 1; i <= this.paymentsCount; i++) {
            arrayList.add(String.valueOf(i));
        }
        listView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, arrayList));
        listView.setOnItemClickListener(new PaymentsItemClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView textView = (TextView) findViewById(R.id.text_view_10);
        this.paymentsCountView = (TextView) findViewById(R.id.payments_count_view);
        // Disabled payments or a count of 0 or 1 hide both views and attach no click handler, so
        // selectedPayments stays at 1.
        if (!this.paymentsEnabled || this.paymentsCount <= 1) {
            textView.setVisibility(View.GONE);
            this.paymentsCountView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(this.paymentsLabel);
        this.paymentsCountView.setVisibility(View.VISIBLE);
        this.paymentsCountView.setText("1");
        this.paymentsCountView.setOnClickListener(view -> onPaymentsLabelClick(this, view));
    }

    /**
     * The enter and exit trace calls bracket the picker on both the normal and the throwing path,
     * and the throwable is rethrown unchanged.
     */
    public static void onPaymentsLabelClick(ChargingDialog chargingDialog, View view) {
        ClickTrace.onClickEnter(view);
        try {
            chargingDialog.showPaymentsPicker();
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }

    public static final class Builder extends CustomDialog.Builder {
        public boolean paymentsEnabled;
        public int paymentsCount;
        public String paymentsLabel;

        public Builder(Activity activity, boolean paymentsEnabled) {
            super(activity);
            // Set after the super constructor so they replace CustomDialog.Builder's default
            // layout; paymentsCount and paymentsLabel stay at 0 and null unless assigned directly.
            this.layoutResId = R.layout.dialog_charging;
            this.iconResId = R.drawable.ic_charging;
            setTitle(R.string.charging_text);
            this.paymentsEnabled = paymentsEnabled;
        }

        @Override
        public final CustomDialog create() {
            return new ChargingDialog(this);
        }

        @Override
        public final CustomDialog.Builder setContentLayout(int i) {
            // Always throws, so the layout chosen in the constructor cannot be replaced through
            // this builder.
            throw new UnsupportedOperationException("The charging dialog layout cannot be set, consider using CustomDialog instead");
        }
    }
}
