/*
 * Toggles the extra text of a long-text lab result on each notifyListener call: it reports the
 * result through onShare, shows or hides the expandable text with a matching less or more label,
 * flips the expanded flag and passes the new flag to longTextualListener.
 */
package app.labs.ui2;

import android.content.Context;

import app.labresults3.LabResultActions;
import app.labresults3.LoadingStateListener;
import app.labs.ui.LongTextLabResultView;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public final class ExpandableTextItemView extends LongTextLabResultView {

    public boolean expanded = true;
    public LoadingStateListener longTextualListener;

    public ExpandableTextItemView(Context context, LabResultActions listener,
                                  int maxLines, LabsSdkConfig sdkConfig) {
        super(context, listener, maxLines, sdkConfig);
    }

    @Override
    public final void notifyListener(LabsSdkLabResultUIData data) {
        this.getListener().onShare(data);
        if (this.expanded) {
            this.getTvTextExpandable().setVisibility(VISIBLE);
            this.getTvMore().setText(R.string.labs_result_less);
        } else {
            this.getTvTextExpandable().setVisibility(GONE);
            this.getTvMore().setText(R.string.labs_result_more);
        }

        // The flag is flipped only after the view update, so the first call shows the text, labels
        // it less and reports false. longTextualListener must be set before any call.
        this.expanded = !this.expanded;
        this.longTextualListener.onLoadingChanged(this.expanded);
    }
}
