/*
 * Shows a full-screen MessageDialog that can't be cancelled whenever a true value arrives. Its
 * icon, title, body, secondary button text and content description all come from resources. A
 * ClickHandler on the activity is attached as the secondary click listener and a j_2 as the link
 * click listener.
 */
package app.brirera;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.ui4.ClickHandler;
import com.renletix.obnetec.R;

public final class NoDoctorDialogObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        Boolean value = (Boolean) o;
        Context context = this.activity;
        Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean booleanValue = value;
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(context);
        // Only true opens a dialog, and false does nothing. Each true event opens a new dialog,
        // because nothing here tracks one that is already showing.
        if (booleanValue) {
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            builder.setIcon(R.drawable.ic_no_doctor);
            String title = context.getString(R.string.associated_doctor_no_doctor_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.assoc\u2026r_no_doctor_dialog_title)");
            builder.title = title;
            String subtitle = context.getString(R.string.associated_doctor_no_doctor_dialog_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.assoc\u2026o_doctor_dialog_subtitle)");
            builder.body = subtitle;
            String buttonText = context.getString(R.string.associated_doctor_no_doctor_dialog_button_text);
            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.assoc\u2026octor_dialog_button_text)");
            builder.secondaryButtonText = buttonText;
            // The content description is read through the builder's own context, not through the
            // observer's context variable.
            builder.secondaryContentDescription = builder.context.getString(R.string.a11y_general_action_search);
            builder.fullScreen = true;
            builder.cancelable = false;
            MessageDialog dialog = builder.build();
            // Listeners are fields of the built dialog, so they must be attached after build() and
            // before show().
            dialog.secondaryClickListener = new ClickHandler(context, 10);
            dialog.linkClickListener = new com.google.android.material.textfield.j_2(context, 17);
            dialog.show();
        }
    }

    public NoDoctorDialogObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
