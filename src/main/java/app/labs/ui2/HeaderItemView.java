/*
 * Shows the group name of a lab result as a section header. When a config is given, the
 * constructor colours the header text and background from it. Each bind sets the text and a
 * content description made of a general header label, a space and the group name.
 */
package app.labs.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.labs.ui.BaseLabResultView;
import app.ui2.ColorStyler;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public final class HeaderItemView extends BaseLabResultView {

    public final TextView headerView;

    public HeaderItemView(Context context, LabsSdkConfig config) {
        super(context, config);

        this.headerView = (TextView) findViewById(R.id.tvLabResultHeader);
        if (config != null) {
            ColorStyler.Companion.applyTextColor(this.headerView, config.getHeader_item_text_color());
            ColorStyler.Companion.applyBackgroundColor(this.headerView, config.getHeader_item_background_color());
        }
    }

    private void setA11Y(String groupName){
        String base = getContext().getString(R.string.labs_sdk_a11y_general_header);
        headerView.setContentDescription(base + ' '  + groupName);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_view_result_header;
    }

    @Override
    public void setDataAndListeners(LabsSdkLabResultUIData data) {
        this.headerView.setText(data.getGroupName());
        // The description uses the same group name just set as text, so what is read aloud matches
        // what is shown. For example, group Blood gives the header label, a space, then Blood.
        setA11Y(String.valueOf(data.getGroupName()));
    }

    @Override
    public final void onRetry() {
    }
}
