/*
 * Container that supplies the date-bearing views: its action panel is a LabResultWithDatePanel and
 * its long-text view is a LongTextItemView built with 2. Both getters read the context, listener
 * and config held by the LabResultsContainer base and pass them on unchanged.
 */
package app.labs.ui2;

import android.content.Context;

import app.labresults3.LabResultActions;

import app.labs.ui.ActionLabResultView;
import app.labs.ui.LabResultsContainer;
import app.labs.ui.LongTextLabResultView;

import com.obnetec.labssdk.config.LabsSdkConfig;

import org.jetbrains.annotations.NotNull;

public class DatePanelFactory extends LabResultsContainer {
    public DatePanelFactory(@NotNull Context context, @NotNull LabResultActions listener, LabsSdkConfig config) {
        super(context,listener, config);
    }

    @Override
    public ActionLabResultView getActionPanel() {
        Context mContext = getContext();
        LabResultActions labResultActions = getListener();
        LabsSdkConfig mconfig = getConfig();

        // Each call builds a fresh panel, so callers should not expect to get the same instance
        // twice.
        return new LabResultWithDatePanel(mContext, labResultActions, mconfig);
    }

    @Override
    public LongTextLabResultView getLongTextCustomView() {
        Context mContext = getContext();
        LabResultActions labResultActions = getListener();
        LabsSdkConfig mconfig = getConfig();

        return new LongTextItemView(mContext, labResultActions, 2, mconfig);
    }
}
