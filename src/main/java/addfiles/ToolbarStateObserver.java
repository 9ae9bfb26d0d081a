/*
 * Receives ToolbarEntity values and shows an alert dialog titled with the entity's title, adding a
 * primary button and a colour only when a colour is present. It also reports itself as a function
 * reference to the activity's initToolbar method, and its equals and hashCode are based on that
 * reference.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import java.util.Objects;

import ui.components.ButtonConfig;
import app.addfiles.model.ToolbarEntity;

public final class ToolbarStateObserver implements Observer<ToolbarEntity>, kotlin.jvm.internal.FunctionAdapter {
    public final AddFilesActivity activity;

    public ToolbarStateObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(ToolbarEntity toolbarEntity) {
        // A null entity throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbarEntity, "p0");
        AddFilesActivity addFilesActivity = this.activity;
        AddFilesActivity.Companion companion = AddFilesActivity.Companion;
        Objects.requireNonNull(addFilesActivity);
        // The button config is built on every call, even when no colour is set and it goes unused.
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new com.google.android.material.textfield.j_2(addFilesActivity, 9));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(addFilesActivity, toolbarEntity.title);
        Integer underlineColor = toolbarEntity.underlineColor;
        // Without a colour the dialog is shown with neither the button config nor a colour.
        if (underlineColor != null) {
            alertDialogBuilder.buttonConfig = buttonConfig;
            alertDialogBuilder.setColor(underlineColor);
        }
        alertDialogBuilder.show();
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        // A fresh reference object is returned on every call, so equals and hashCode below rely on
        // the reference's own equality, not on identity.
        return new kotlin.jvm.internal.FunctionReferenceImpl(1, this.activity, AddFilesActivity.class, "initToolbar", "initToolbar(Lcom/renletix/obnetec/ui/appointmentsmvvm/addfiles/model/ToolbarEntity;)V", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object implementing both Observer and kotlin.jvm.internal.FunctionAdapter can compare equal, not only this
        // class.
        if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
