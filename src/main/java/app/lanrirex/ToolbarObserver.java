/*
 * For each ToolbarEntity event, builds and shows an AlertDialogBuilder for the activity with the
 * entity's title. The observer identifies itself through a Kotlin function reference to the
 * activity's initToolbar. That reference drives equals and hashCode, so two observers for the same
 * activity compare equal.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.j_2;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.addfiles.model.ToolbarEntity;

import ui.components.ButtonConfig;

public final class ToolbarObserver
        implements Observer, FunctionAdapter {
    public final AppointmentFilesActivity activity;

    public ToolbarObserver(AppointmentFilesActivity paramAppointmentFilesActivity) {
        activity = paramAppointmentFilesActivity;
    }

    @Override
    public final boolean equals(Object paramObject) {
        // Anything that is not both an Observer and a FunctionAdapter is never equal.
        if ((paramObject instanceof Observer)) {
            if (!(paramObject instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) paramObject).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate()
    {
        // A new reference is made on every call, so equality rests on the reference's receiver,
        // name and signature, not on its identity.
        return new FunctionReferenceImpl(1, activity, AppointmentFilesActivity.class, "initToolbar", "initToolbar(Lcom/renletix/obnetec/ui/userrequests/refund/topicselection/model/ToolbarEntity;)V", 0);
    }

    @Override
    public final int hashCode() {
        // This hashes the same reference that equals compares, which keeps the two consistent.
        return getFunctionDelegate().hashCode();
    }

    /**
     * A null entity throws. The title text is always passed; when the entity has an underline
     * colour (the member's colour), the builder takes it and the primary button is added.
     */
    @Override
    public final void onChanged(Object paramT) {
        ToolbarEntity toolbarEntity = (ToolbarEntity) paramT;
        Intrinsics.checkNotNullParameter(toolbarEntity, "p0");
        AppointmentFilesActivity localAppointmentFilesActivity = activity;
        AppointmentFilesActivity.Companion companion = AppointmentFilesActivity.Companion;
        // The config is created on every event, even when no colour is set and the builder never
        // receives it.
        ButtonConfig localButtonConfig = ButtonConfig.ofPrimary(new j_2(localAppointmentFilesActivity, 3));
        AlertDialogBuilder builder = new AlertDialogBuilder(localAppointmentFilesActivity, toolbarEntity.title);
        Integer localInteger = toolbarEntity.underlineColor;
        if (localInteger != null) {
            builder.buttonConfig = localButtonConfig;
            builder.setColor(localInteger);
        }
        builder.show();
    }
}
