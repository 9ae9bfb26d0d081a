/*
 * Shows a non-cancelable, non-fullscreen message dialog for each non-null practitioner name
 * emitted; null emissions are ignored. The title is a resource string with the name filled in, and
 * the dialog has a phone icon plus primary and secondary buttons. The secondary and neutral click
 * listeners get the fragment and the built dialog and are attached before show.
 */
package ui.brirera;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.clicklisteners.ActionClickListener;
import app.clicklisteners.DialogActionListener;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.MessageDialog;

public final class PractitionerDialogObserver implements Observer {
    public final BrireRaFragment fragment;

    public PractitionerDialogObserver(BrireRaFragment brireRaFragment) {
        this.fragment = brireRaFragment;
    }

    @Override
    public final void onChanged(Object o) {
        String practitionerName = (String) o;
        if (practitionerName != null) {
            Fragment brireRaFragment = this.fragment;
            Context requireContext = brireRaFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            MessageDialog.Builder builder = new MessageDialog.Builder(requireContext);
            // getString fills practitionerName into the resource's format argument.
            String string = brireRaFragment.getString(R.string.doctor_details_appointment_help_title, practitionerName);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.docto…_title, practitionerName)");
            builder.title = string;
            builder.setIcon(R.drawable.ic_phone_dark_backgroud);
            builder.setSecondaryButtonText(R.string.doctor_details_associated_doctor_call);
            // The primary text is resolved directly through the builder's context, while the
            // secondary text goes through a setter.
            builder.primaryButtonText = builder.context.getString(R.string.doctor_details_appointment_help_holidays);
            builder.cancelable = false;
            builder.fullScreen = false;
            MessageDialog build = builder.build();
            // The listeners can only be attached after build, and they are set before show so they
            // are in place when the dialog appears.
            build.secondaryClickListener = new DialogActionListener(brireRaFragment, build, 8);
            build.neutralClickListener = new ActionClickListener(brireRaFragment, build, 9);
            build.show();
        }
    }
}
