/*
 * Abstract lab-result view that adds a required LabResultActions listener to the base view and
 * leaves data binding to subclasses.
 */
package app.labs.ui;

import android.content.Context;

import app.labresults3.LabResultActions;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActionLabResultView extends BaseLabResultView {

    public final LabResultActions listener;

    public ActionLabResultView(Context context, LabResultActions listener, LabsSdkConfig config) {
        super(context, config);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // This is assigned only after the base constructor has inflated the layout and called
        // onRetry, so subclass code run from those calls sees it as null.
        this.listener = listener;
    }

    public final LabResultActions getListener() {
        return this.listener;
    }

    @Override
    public abstract void setDataAndListeners(LabsSdkLabResultUIData labsSdkLabResultUIData);
}
