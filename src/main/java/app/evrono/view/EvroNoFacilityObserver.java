/*
 * Shows an alert dialog on EvroNoActivity for each emitted ToolbarEntity, titled from the entity
 * and always given a primary button.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import appointment.navigation.ToolbarEntity;
import ui.components.ButtonConfig;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class EvroNoFacilityObserver implements Observer {
    public final EvroNoActivity activity;

    public EvroNoFacilityObserver(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
        EvroNoActivity evroNoActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(toolbarEntity, "it");
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getClass();
        ButtonConfig ofPrimary = ButtonConfig.ofPrimary(new com.google.android.material.textfield.j_2(evroNoActivity, 13));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(evroNoActivity, toolbarEntity.title);
        // The button is attached before the color check, so the dialog has it whether or not
        // underlineColor is set.
        alertDialogBuilder.buttonConfig = ofPrimary;
        Integer num = toolbarEntity.underlineColor;
        // A null underlineColor leaves the builder's color unchanged.
        if (num != null) {
            alertDialogBuilder.setColor(num);
        }
        alertDialogBuilder.show();
    }
}
