/*
 * Results container that supplies its own pieces: a FavoriteLabResultPanel as the action panel and
 * a LongTextItemView for long text. Each is built from the container's context, listener and
 * config.
 */
package app.labs.ui2;

import android.content.Context;

import app.labresults3.LabResultActions;
import app.labs.ui.ActionLabResultView;
import app.labs.ui.LabResultsContainer;
import app.labs.ui.LongTextLabResultView;

import com.obnetec.labssdk.config.LabsSdkConfig;

public final class ResultDetailsFactory extends LabResultsContainer {
    @Override
    public ActionLabResultView getActionPanel() {
        return new FavoriteLabResultPanel(this.getContext(), this.getListener(),
                this.getConfig());
    }

    @Override
    public LongTextLabResultView getLongTextCustomView() {
        Context context = this.getContext();
        // Each call makes a new view and passes 2 as its maxLines.
        return new LongTextItemView(context, this.getListener(),
                2, this.getConfig());
    }

    public ResultDetailsFactory(Context context, LabResultActions listener,
                                LabsSdkConfig sdkConfig) {
        super(context, listener, sdkConfig);
    }
}
