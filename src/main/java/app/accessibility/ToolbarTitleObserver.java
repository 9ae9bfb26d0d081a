/*
 * Rebuilds the activity's toolbar from each observed ToolbarEntity. It first sets the title view
 * to a single line cut with an ellipsis at the end. It then fills an AlertDialogBuilder with the
 * title, a primary button, an optional end button, the subtitle and the underline color, and calls
 * show. Both click listeners are built again on every change, with the indexes 18 and 6; only the
 * first also receives the entity.
 */
package app.accessibility;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.clicklisteners.ActionClickListener;
import app.medicinerequest.ViewClickListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

import toolbar.ToolbarEntity;

import ui.components.ButtonConfig;

public final class ToolbarTitleObserver implements Observer {
    public final VaccinationsActivity activity;

    public ToolbarTitleObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override
    // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
        AppCompatActivity activity = this.activity;
        // findViewById returns null when the layout has no text_view_12, and the next line then
        // throws.
        TextView titleView = (TextView) activity.findViewById(R.id.text_view_12);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        ActionClickListener startClickListener = new ActionClickListener(activity, toolbarEntity, 18);
        ViewClickListener endClickListener = new ViewClickListener(activity, 6);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, toolbarEntity.title);
        builder.buttonConfig = ButtonConfig.ofPrimary(startClickListener);
        // The end button is only shown when both its action and its icon are set
        if (toolbarEntity.secondaryButtonType != null) {
            Integer icon = toolbarEntity.secondaryButtonTypeDrawableResId;
            if (icon != null) {
                if (toolbarEntity.secondaryButtonContentDescriptionStringRes != null) {
                    builder.endButton = ButtonConfig.ofLayout(icon, endClickListener, toolbarEntity.secondaryButtonContentDescriptionStringRes);
                } else {
                    // -1 is passed when the entity gives no content description resource.
                    builder.endButton = ButtonConfig.ofLayout(icon, endClickListener, -1);
                }
            }
        }
        // Calling length() throws if subtitle is null. An empty subtitle leaves the builder's own
        // value untouched.
        if (toolbarEntity.subtitle.length() > 0) {
            builder.subtitle = toolbarEntity.subtitle;
        }
        Integer color = toolbarEntity.underlineColor;
        // A null color leaves the builder's color as it was.
        if (color != null) {
            builder.setColor(color);
        }
        builder.show();
    }
}
