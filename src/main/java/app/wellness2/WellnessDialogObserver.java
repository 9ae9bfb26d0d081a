/*
 * Turns each ToolbarEntity posted to the wellness screen into a dialog built and shown on the
 * activity, then hands the activity's main toolbar title view to the accessibility helper.
 */
package app.wellness2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;
import app.addfiles.model.ToolbarEntity;
import app.medicinerequest.ViewClickListener;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.wellness.view.WellnessActivity;

import ui.components.ButtonConfig;

/**
 * Shows the toolbar of the wellness screen for each ToolbarEntity; its button closes the screen
 * (ViewClickListener kind 9).
 */
public final class WellnessDialogObserver implements Observer {
    public final WellnessActivity activity;

    public WellnessDialogObserver(WellnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // The observer is raw, so a value of any other type fails here with a ClassCastException.
        ToolbarEntity it = (ToolbarEntity) t;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, it.title);
        builder.buttonConfig = ButtonConfig.ofPrimary(new ViewClickListener(activity, 9));
        Integer color = it.underlineColor;
        // A null underlineColor leaves the builder's own color in place.
        if (color != null) {
            builder.setColor(color);
        }
        builder.show();
        TextView toolbarTitle = activity.findViewById(R.id.tv_toolbarMainTitle);
        AccessibilityUtils.configureTitle(toolbarTitle);
    }
}
