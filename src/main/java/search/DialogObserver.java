/*
 * On each emitted toolbar entity, shows an alert dialog titled with the entity's title and a
 * primary button, then marks a view in the activity as an accessibility heading.
 */
package search;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

import ui.components.ButtonConfig;

import app.toolbar3.ToolbarEntity;
import com.renletix.obnetec.R;

public final class DialogObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public DialogObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToolbarEntity toolbar = (ToolbarEntity) obj;
        ButtonConfig backButton = ButtonConfig.ofPrimary(new com.google.android.material.textfield.c_2(this.activity, 18));
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity, toolbar.title);
        builder.buttonConfig = backButton;
        // The entity's underlineColor is applied as the dialog icon only when it is non-null, so a
        // null value leaves the icon unset on the builder.
        Integer icon = toolbar.underlineColor;
        if (icon != null) {
            builder.setIcon(icon);
        }
        builder.show();
        // R.id.tv_toolbarMainTitle
        View view = this.activity.findViewById(R.id.text_view_12);
        // The cast requires the found view to be a TextView.
        AccessibilityUtils.markAsHeading((TextView) view);
    }
}
