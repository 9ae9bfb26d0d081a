/*
 * Long-text lab result row whose notify step reports the same result twice to the owner's actions:
 * first through onShare, then through openComparison, in that order.
 */
package app.labs.ui2;

import android.content.Context;

import app.labresults3.LabResultActions;
import app.labs.ui.LongTextLabResultView;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public final class LongTextItemView extends LongTextLabResultView {
    @Override
    public final void notifyListener(LabsSdkLabResultUIData data) {
        this.getListener().onShare(data);
        this.getListener().openComparison(data);
    }

    public LongTextItemView(Context context, LabResultActions listener,
                            int maxLines, LabsSdkConfig sdkConfig) {
        super(context, listener, maxLines, sdkConfig);
    }
}
