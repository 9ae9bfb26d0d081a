/*
 * Variant of the favourite panel that adds a test date view, uses its own layout, and moves the
 * accessibility root to the action panel view. Because getActionPanelRoot returns actionPanelView,
 * the parent's bind writes its description onto that view, and this bind then appends the date
 * prefix and the date text to it.
 */
package app.labs.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.labresults3.LabResultActions;
import app.labresults3.ProgressListener;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ViewConstructor")
public final class LabResultWithDatePanel extends FavoriteLabResultPanel {
    public final View actionPanelView;
    public final TextView testDateView;

    public LabResultWithDatePanel(@NotNull Context context, @NotNull LabResultActions listener, LabsSdkConfig config) {
        super(context, listener, config);

        this.actionPanelView = this.findViewById(R.id.iActionPanel);
        this.testDateView = (TextView) this.findViewById(R.id.tvTestDate);
    }

    @Override
    public final void bind(int type, @NotNull ProgressListener progressListener) {
        super.bind(type, progressListener);
        String a11yTestDate = this.getContext().getResources().getString(R.string.labs_sdk_accessibility_general_date_prefix);
        // Runs after the parent so it builds on whatever description is already on the view;
        // unlike the parent's accessibility block, it runs even when accessibility is off.
        this.actionPanelView.setContentDescription(this.actionPanelView.getContentDescription() + " " + a11yTestDate + " " + this.testDateView.getText());
    }

    @Override
    public void setDataAndListeners(@NotNull LabsSdkLabResultUIData data) {
        super.setDataAndListeners(data);
        // The date is set after the parent fills in the name; bind reads it back from the view, so
        // setDataAndListeners has to come before bind for the date to appear in the description.
        this.testDateView.setText(data.getTestDate());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_action_panel_with_date;
    }

    @Override
    public View getActionPanelRoot() {
        return this.actionPanelView;
    }
}
