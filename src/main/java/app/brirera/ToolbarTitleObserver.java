/*
 * On each ToolbarEntity, shows an AlertDialogBuilder dialog titled with the entity's title, tinted
 * with its underlineColor and given a primary ButtonConfig. It then moves accessibility focus to
 * the TextView with id text_view_12.
 */
package app.brirera;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import accessibility.AccessibilityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import toolbar3.ToolbarEntity;

import ui.components.ButtonConfig;
import com.renletix.obnetec.R;

public final class ToolbarTitleObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        ToolbarEntity toolbar = (ToolbarEntity) o;
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(toolbar, "it");
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new com.google.android.material.textfield.c_2(activity, 13));
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, toolbar.title);
        builder.buttonConfig = buttonConfig;
        builder.setColor(toolbar.underlineColor);
        builder.show();
        // The lookup runs after show(). A missing view throws at the check, and a view that is not
        // a TextView throws ClassCastException.
        View view = activity.findViewById(R.id.text_view_12);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_toolbarMainTitle)");
        AccessibilityUtils.focusForAccessibility((TextView) view);
    }

    public ToolbarTitleObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
