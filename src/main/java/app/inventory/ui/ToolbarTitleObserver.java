/*
 * Shows an alert dialog for each Pair of a title and an optional color. It builds a primary
 * ButtonConfig wired to ActionClickListener and stores it on the activity. It then fills
 * check_inventory_toolbar_header with the title and shows the dialog with that button and, when
 * one is given, the color.
 */
package app.inventory.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import ui.components.ButtonConfig;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.updatedetails.ActionClickListener;

import java.util.Objects;
import com.renletix.obnetec.R;

public final class ToolbarTitleObserver implements Observer {

    public final CheckInventoryActivity activity;

    public ToolbarTitleObserver(CheckInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Pair event = (Pair) t;
        CheckInventoryActivity activity = this.activity;
        String title = (String) event.getFirst();
        Integer color = (Integer) event.getSecond();
        CheckInventoryActivity.Companion companion = CheckInventoryActivity.Companion;
        Objects.requireNonNull(activity);
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new ActionClickListener(activity, 13));
        // A new ButtonConfig is stored on the activity on every emission, replacing the previous
        // one before the dialog reads it back.
        activity.toolbarButton = buttonConfig;
        buttonConfig.layoutResId = R.drawable.ic_button_config_if;
        buttonConfig.style = 15;
        // The button text resource is the general close label.
        buttonConfig.textResId = R.string.accessibility_general_close_btn;
        String string = activity.getString(R.string.check_inventory_toolbar_header);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.check_inventory_toolbar_header)");
        // String.format uses the default locale; the title fills the header's format specifier,
        // and any extra arguments would be ignored.
        String header = String.format(string, new Object[]{title});
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, header);
        ButtonConfig toolbarButton = activity.toolbarButton;
        if (toolbarButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarButton");
            throw null;
        }
        builder.buttonConfig = toolbarButton;
        // A null color leaves the builder's own default color in place.
        if (color != null) {
            builder.setColor(color);
        }
        builder.show();
    }
}
