/*
 * DatePanelFactory variant whose header step ignores the data and always hides its first child
 * view.
 */
package app.labs.ui2;

import android.content.Context;

import app.labresults3.LabResultActions;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public final class HideFirstChildView extends DatePanelFactory {
    @Override
    public final void updateHeaderVisibility(LabsSdkLabResultUIData data) {
        // Needs at least one child, because getChildAt returns null when there are none.
        this.getChildAt(0).setVisibility(GONE);
    }

    public HideFirstChildView(Context context, LabResultActions listener,
                              LabsSdkConfig sdkConfig) {
        super(context, listener, sdkConfig);
    }
}
