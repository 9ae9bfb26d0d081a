/*
 * Turns each emitted ToolbarEntity into an alert dialog on ElmeTixActivity, titled from the
 * entity. As a Kotlin FunctionAdapter, two instances compare by the function reference they report
 * rather than by identity.
 */
package abroad.insurance;

import androidx.lifecycle.Observer;

import ui.components.ButtonConfig;
import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.addfiles.model.ToolbarEntity;
import kotlin.Function;

public final class ElmeTixToolbarObserver implements Observer, FunctionAdapter {
    public final ElmeTixActivity activity;

    public ElmeTixToolbarObserver(ElmeTixActivity elmeTixActivity) {
        this.activity = elmeTixActivity;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // The reference names initToolbar on the held activity with arity 1. equals and hashCode
        // depend on this value, not on what onChanged does.
        return new FunctionReferenceImpl(1, this.activity, ElmeTixActivity.class, "initToolbar", "initToolbar(Lcom/renletix/obnetec/ui/userrequests/refund/topicselection/model/ToolbarEntity;)V", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not both an Observer and a FunctionAdapter is unequal; otherwise two
        // instances are equal when their delegates compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // This hashes the same delegate that equals compares, so equal adapters give equal hashes.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        ToolbarEntity toolbarState = (ToolbarEntity) obj;
        // A null entity throws NullPointerException before any dialog is built.
        Intrinsics.checkNotNullParameter(toolbarState, "p0");
        ElmeTixActivity elmeTixActivity = this.activity;
        int defaultValue = ElmeTixActivity.DEFAULT_VALUE;
        elmeTixActivity.getClass();
        ButtonConfig ofPrimary = ButtonConfig.ofPrimary(new com.google.android.material.textfield.c_2(elmeTixActivity, 2));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(elmeTixActivity, toolbarState.title);
        Integer num = toolbarState.underlineColor;
        // The primary button is attached only when underlineColor is present; with a null color
        // the dialog is shown with neither that color nor that button.
        if (num != null) {
            alertDialogBuilder.buttonConfig = ofPrimary;
            alertDialogBuilder.setColor(num);
        }
        alertDialogBuilder.show();
    }
}
