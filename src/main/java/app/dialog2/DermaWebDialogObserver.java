/*
 * For each ToolbarEntity emitted, builds and shows an alert dialog titled with the entity's title
 * and carrying a primary button configuration. It then moves accessibility focus to a text view in
 * the activity's layout.
 */
package app.dialog2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;
import ui.components.ButtonConfig;
import ui.toolbar.ToolbarEntity;
import accessibility.AccessibilityUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import com.renletix.obnetec.R;

/* ---------- [observers] ---------- */
public final class DermaWebDialogObserver implements Observer {
    public final DermaWebViewActivity activity;

    public DermaWebDialogObserver(DermaWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The toolbar entity supplies the toolbar title and an optional title colour.
        ToolbarEntity toolbarEntity = (ToolbarEntity) value;
        DermaWebViewActivity activity = this.activity;
        // A null entity throws here, before any dialog is built.
        Intrinsics.checkNotNullExpressionValue(toolbarEntity, "it");
        Objects.requireNonNull(activity);
        // The primary button's handler is built from the activity and the number 27.
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new com.google.android.material.textfield.c_2(activity, 27));
        /* ---------- [dialog creation] ---------- */
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, toolbarEntity.title);
        alertDialogBuilder.buttonConfig = buttonConfig;
        Integer underlineColor = toolbarEntity.underlineColor;

        /* ---------- [colour check] ---------- */
        if (underlineColor != null) {
            // Without a colour, setColor is skipped and the builder keeps its default.
            alertDialogBuilder.setColor(underlineColor);
        }
        /* ---------- [show] ---------- */
        alertDialogBuilder.show();
        // The lookup runs on the activity, not the dialog, and after show. If the view is missing,
        // the check below throws.
        View view = activity.findViewById(R.id.text_view_12);

        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_toolbarMainTitle)");
        // The cast requires the found view to be a TextView.
        AccessibilityUtils.setAccessibilityFocus((TextView) view);
    }
}
