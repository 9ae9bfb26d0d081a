/*
 * A variant of BaseLabResultsAdapter that keeps all its header and item behaviour and changes only
 * the result container. Each container comes from a DatePanelFactory built with the same context,
 * listener and config.
 */
package app.labresults;

import android.content.Context;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import app.labs.ui.LabResultsContainer;
import app.labs.ui2.DatePanelFactory;
import app.labresults3.LabResultActions;

public final class LabResultsAdapter2 extends BaseLabResultsAdapter {
    public LabResultsAdapter2(List<LabsSdkLabResultUIData> dataSet, boolean enabled, Context context, LabResultActions listener, LabsSdkConfig config, HashMap<String, Integer> favStateList) {
        super(dataSet, enabled, context, listener, config, favStateList);
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(favStateList, "favStateList");
    }

    @Override
    public final LabResultsContainer createResultView() {
        // config is the field inherited from BaseLabResultsAdapter and may be null.
        return new DatePanelFactory(getContext(), getListener(), this.config);
    }
}
