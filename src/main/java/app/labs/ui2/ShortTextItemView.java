/*
 * Lab result row that shows a result's message in one text view. The view is looked up once in the
 * constructor and its text replaced on each bind, while retry does nothing.
 */
package app.labs.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.labs.ui.BaseLabResultView;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public final class ShortTextItemView extends BaseLabResultView {

    public final TextView messageView;

    public ShortTextItemView(Context context, LabsSdkConfig sdkConfig) {
        super(context, sdkConfig);
        this.messageView = (TextView)this.findViewById(R.id.tvTextVisible);
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_item_short_textual;
    }

    @Override
    public void setDataAndListeners(LabsSdkLabResultUIData data) {
        // setText replaces the previous message, so a reused row never keeps stale text.
        this.messageView.setText(data.getMessage());
    }
}
