/*
 * Each entity it receives becomes an alert dialog on the test results activity. The dialog is
 * titled with the entity's title and gets a primary button and an end button that shows a drawable
 * and the secondary error text. The subtitle and color are set only when the entity supplies them,
 * and the dialog is shown after everything is set.
 */
package app.testresults2;

import androidx.lifecycle.Observer;

import app.toolbar2.ToolbarEntity;

import app.ui4.ClickHandler;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import ui.components.ButtonConfig;

/**
 * Shows a dialog built from the received entity.
 */
public final class ErrorDialogObserver implements Observer<ToolbarEntity> {

    /**
     * Main screen of the activity
     */
    public final Covid19TestResultsActivity activity;

    public ErrorDialogObserver(final Covid19TestResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ToolbarEntity it) {
        Covid19TestResultsActivity host = activity;
        ButtonConfig primaryButton = ButtonConfig.ofPrimary(new com.google.android.material.textfield.c_2(activity, 22));
        AlertDialogBuilder builder = new AlertDialogBuilder(host, it.title);
        builder.buttonConfig = primaryButton;
        builder.endButton = ButtonConfig.ofLayout(R.drawable.ic_vaccinations_value_of, new ClickHandler(activity, 21), R.string.error_secondary_button);
        // An empty subtitle leaves the builder's own subtitle as it is. A null subtitle would
        // throw here, before the dialog is shown.
        if (it.subtitle.length() > 0) {
            builder.subtitle = it.subtitle;
        }
        Integer underlineColor = it.underlineColor;
        // When underlineColor is null, setColor is not called and the builder keeps its default
        // color.
        if (underlineColor != null) {
            int colorId = underlineColor.intValue();
            builder.setColor(colorId);
        }

        builder.show();
    }
}
