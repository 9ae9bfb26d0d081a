/*
 * FrameLayout base for lab-result views whose constructor inflates the layout named by
 * getLayoutResId into itself and then calls onRetry. Subclasses supply the layout, the retry
 * behaviour and the data binding.
 */
package app.labs.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.labresults3.LabResultViewBinder;
import app.labresults3.LabResultsRetryListener;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLabResultView extends FrameLayout implements LabResultViewBinder, LabResultsRetryListener {

    public final LabsSdkConfig config;

    public BaseLabResultView(Context context, LabsSdkConfig config) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.config = config;
        // getLayoutResId and onRetry run here, before any subclass field is initialized, so their
        // overrides must not depend on subclass state.
        View.inflate(getContext(), getLayoutResId(), this);
        onRetry();
    }

    public final LabsSdkConfig getConfig() {
        return this.config;
    }

    public abstract int getLayoutResId();

    @Override
    public abstract void setDataAndListeners(LabsSdkLabResultUIData labsSdkLabResultUIData);
}
