/*
 * Opens the terms-of-use screen for the appointment files flow. It builds the launch intent from a
 * title, a styled body and a button label, logs the screen view, and starts the activity for
 * result with request code 1121.
 */
package app.lanrirex;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.refund.termsofuse.view.RefundRequestTermOfUseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TermsOpenObserver implements Observer<Void> {

    public final AppointmentFilesFragment fragment;

    public TermsOpenObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Void voidR) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        String title = appointmentFilesFragment.getString(R.string.refund_request_terms_of_use_title);
        // getText keeps any styling spans in the resource, which getString would drop.
        CharSequence body = appointmentFilesFragment.getText(R.string.appointment_files_terms_of_use_body);
        String buttonText = appointmentFilesFragment.getString(R.string.refund_request_terms_of_use_action_button_text);
        RefundRequestTermOfUseActivity.Companion companion = RefundRequestTermOfUseActivity.Companion;
        Context context = appointmentFilesFragment.getContext();
        // With no context attached this check throws before anything is logged or started.
        Intrinsics.checkNotNull(context);
        Intent newIntent = companion.newIntent(context, title, body, buttonText, "");
        BiLogger.logScreen(FeatureModule.APPOINTMENT_ADDING_FILES, ScreenCode.TERMS_OF_USE);
        ComponentActivity activity = appointmentFilesFragment.requireActivity();
        if (activity != null) {
            // Because the activity starts it, the result with code 1121 goes to the activity's
            // onActivityResult.
            activity.startActivityForResult(newIntent, 1121);
        }
    }
}
