/*
 * Opens an alert dialog for each toolbar entity, built from its title, subtitle and underline
 * colour, with one primary button. The button is configured with a j_2 instance built from the
 * activity and 6. Once the dialog is shown, a title view in the activity layout is marked as an
 * accessibility heading.
 */
package app.appointments.future;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;
import app.appointment4.ToolbarEntity;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import ui.components.ButtonConfig;

import android.view.View;
import android.widget.TextView;
import com.renletix.obnetec.R;

public final class AppointmentDialogObserver implements Observer {
    public final SubsidiaryFutureAppointmentsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
        SubsidiaryFutureAppointmentsActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(toolbarEntity, "it");
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new com.google.android.material.textfield.j_2(activity, 6));
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, toolbarEntity.title);
        builder.subtitle = toolbarEntity.subtitle;
        builder.buttonConfig = buttonConfig;
        Integer color = toolbarEntity.underlineColor;
        // A null underline colour fails this check and throws before the dialog is created or
        // shown.
        Intrinsics.checkNotNull(color);
        builder.setColor(color);
        builder.show();
        // This runs after show() returns. The view is looked up in the activity's layout, not in
        // the dialog, and must be a TextView or the cast fails.
        View view = activity.findViewById(R.id.text_view_12);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_toolbarMainTitle)");
        AccessibilityUtils.markAsHeading((TextView) view);
    }

    public AppointmentDialogObserver(SubsidiaryFutureAppointmentsActivity activity) {
        this.activity = activity;
    }
}
