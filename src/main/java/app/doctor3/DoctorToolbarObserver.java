/*
 * Rebuilds the activity's toolbar header for each ToolbarEntity: an AlertDialogBuilder gets the
 * entity's title, underline colour and a primary button config and is shown, after which the view
 * found by the title id is marked as an accessibility heading.
 */
package app.doctor3;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

import app.toolbar2.ToolbarEntity;

import ui.components.ButtonConfig;
import com.renletix.obnetec.R;

public final class DoctorToolbarObserver
implements Observer<ToolbarEntity> {
    public final ChangeBrireRaActivity activity;

    public DoctorToolbarObserver(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(ToolbarEntity toolbarEntity) {
        androidx.appcompat.app.AppCompatActivity hostActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(toolbarEntity, "it");
        ButtonConfig navigationButton = ButtonConfig.ofPrimary(new com.google.android.material.textfield.j_2(hostActivity, 22));
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity, toolbarEntity.title);
        builder.buttonConfig = navigationButton;
        builder.setColor(toolbarEntity.underlineColor);
        builder.show();
        // The lookup comes after show() and the view is cast to TextView, so the id must resolve
        // to a TextView in the activity; a missing view fails the non-null check.
        View view = hostActivity.findViewById(R.id.text_view_12);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_toolbarMainTitle)");
        AccessibilityUtils.setAsHeading((TextView) view);
    }
}
