package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.AppToolbar.AlertDialogBuilder;
import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import java.util.Objects;

import ui.components.ButtonConfig;
import app.addfiles.model.ToolbarEntity;

public final class ToolbarStateObserver implements Observer<ToolbarEntity>, eg0.f_2 {
    public final AddFilesActivity activity;

    public ToolbarStateObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(ToolbarEntity toolbarEntity) {
        eg0.j_2.g(toolbarEntity, "p0");
        AddFilesActivity addFilesActivity = this.activity;
        AddFilesActivity.Companion companion = AddFilesActivity.Companion;
        Objects.requireNonNull(addFilesActivity);
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new com.google.android.material.textfield.j_2(addFilesActivity, 9));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(addFilesActivity, toolbarEntity.title);
        // The primary button config is attached only when an underline color is present. Without a
        // color, the toolbar is shown with neither.
        Integer num = toolbarEntity.underlineColor;
        if (num != null) {
            alertDialogBuilder.buttonConfig = buttonConfig;
            alertDialogBuilder.setUnderlineColor(num);
        }
        alertDialogBuilder.show();
    }

    @Override
    public final rf0.b_2<?> a() {
        return new eg0.i_2(1, this.activity, AddFilesActivity.class, "initToolbar", "initToolbar(Lcom/renletix/obnetec/ui/appointmentsmvvm/addfiles/model/ToolbarEntity;)V", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object implementing both Observer and eg0.f_2 can compare equal, not only this
        // class.
        if ((obj instanceof Observer) && (obj instanceof eg0.f_2)) {
            return eg0.j_2.b(a(), ((eg0.f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
