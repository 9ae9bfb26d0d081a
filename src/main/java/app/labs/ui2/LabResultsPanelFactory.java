/*
 * Container whose action panel is a DoctorAndDatePanel and whose long-text view is an
 * ExpandableTextItemView built with 2. Each getter takes the context, listener and config from the
 * LabResultsContainer base and builds a new view on every call. The class is not final, and
 * ExtendedLabResultsPanelFactory replaces only the long-text getter.
 */
package app.labs.ui2;

import android.content.Context;

import app.labresults3.LabResultActions;

import app.labs.ui.ActionLabResultView;
import app.labs.ui.LabResultsContainer;
import app.labs.ui.LongTextLabResultView;

import com.obnetec.labssdk.config.LabsSdkConfig;

import org.jetbrains.annotations.NotNull;

public class LabResultsPanelFactory extends LabResultsContainer {

    public LabResultsPanelFactory(@NotNull Context context, @NotNull LabResultActions listener, LabsSdkConfig config) {
        super(context,listener, config);
    }

    @Override
    public ActionLabResultView getActionPanel() {
        Context mContext = getContext();
        LabResultActions labResultActions = getListener();
        LabsSdkConfig mconfig = getConfig();

        return new DoctorAndDatePanel(mContext, labResultActions, mconfig);
    }

    @Override
    public LongTextLabResultView getLongTextCustomView() {
        Context mContext = getContext();
        LabResultActions labResultActions = getListener();
        LabsSdkConfig mconfig = getConfig();

        return new ExpandableTextItemView(mContext, labResultActions, 2, mconfig);
    }

}
