/*
 * Lab result row that shows a numeric value followed by its units in a single text view. The view
 * is found once in the constructor and refilled on every bind.
 */
package app.labs.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.labs.ui.BaseLabResultView;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public final class NumericResultItemView extends BaseLabResultView {
    public final TextView resultView;

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_item_numeric;
    }

    @Override
    public void setDataAndListeners(LabsSdkLabResultUIData data) {
        // Value and units are joined with one space. For example, result 5.4 and units mmol/L give
        // 5.4 mmol/L.
        String text = (data.getResult() + " " + data.getUnits());
        this.resultView.setText(text);
    }

    @Override
    public final void onRetry() {
    }

    public NumericResultItemView(Context context, LabsSdkConfig sdkConfig) {
        super(context, sdkConfig);
        this.resultView = (TextView)this.findViewById(R.id.tvNumeric);
    }
}
