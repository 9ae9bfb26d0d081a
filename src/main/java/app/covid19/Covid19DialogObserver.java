/*
 * Turns each emitted ToolbarEntity into a one-off alert dialog. The entity's title becomes the
 * dialog text, and its optional underlineColor becomes the icon. The end button is a secondary
 * ButtonConfig whose click goes to ClickHandler with id 20 on the activity.
 */
package app.covid19;

import app.ui4.ClickHandler;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;

import ui.components.ButtonConfig;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.addfiles.model.ToolbarEntity;

/**
 * Shows an alert dialog titled from each emitted ToolbarEntity, with a secondary button bound to
 * the activity.
 */
public final class Covid19DialogObserver implements Observer {
    public final Covid19Activity f$0;

    public Covid19DialogObserver(Covid19Activity covid19Activity) {
        this.f$0 = covid19Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        final Covid19Activity covid19Activity = this.f$0;
        final ToolbarEntity toolbarState = (ToolbarEntity) obj;
        // A null emission throws here, so this data must never be set to null while the observer
        // is active.
        Intrinsics.checkNotNullExpressionValue(toolbarState, "it");
        int i = Covid19Activity.DEFAULT_CODE;
        Objects.requireNonNull(covid19Activity);
        ButtonConfig ofSecondary = ButtonConfig.ofSecondary(new ClickHandler(covid19Activity, 20));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(covid19Activity, toolbarState.title);
        alertDialogBuilder.endButton = ofSecondary;
        Integer underlineColor = toolbarState.underlineColor;
        // When underlineColor is null, setIcon is skipped and the builder keeps whatever icon it
        // had.
        if (underlineColor != null) {
            alertDialogBuilder.setIcon(underlineColor.intValue());
        }
        alertDialogBuilder.show();
    }
}
