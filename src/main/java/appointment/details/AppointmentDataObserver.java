/*
 * Binds one VideoAppointmentData into the detail fragment's views, then reveals the root view.
 * Each view field is read from the fragment, checked and written in a fixed order: icon, greeting,
 * main text, protocol, practitioner name and specialization, appointment time, the button's click
 * listener, and finally visibility. The observer also acts as a Kotlin FunctionAdapter, so
 * equality and hashing follow its function delegate rather than object identity, which lets two
 * observers built for the same fragment count as the same observer.
 */
package appointment.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common2.FormatUtils;
import app.video.VideoAppointmentData;

public final class AppointmentDataObserver implements Observer<VideoAppointmentData>, kotlin.jvm.internal.FunctionAdapter {

    public final AppointmentDetailsFragment fragment;

    public AppointmentDataObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(VideoAppointmentData videoAppointmentData) {
        // A null view field means the views were not bound yet; the call throws
        // UninitializedPropertyAccessException naming that field, and views earlier in the
        // sequence keep the values already written.
        ImageView icon = this.fragment.icon;
        if (icon == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("icon");
            throw null;
        }
        icon.setImageResource(videoAppointmentData.iconResId);
        TextView greetingTitleTextView = this.fragment.greetingTitleTextView;
        if (greetingTitleTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("greetingTitleTextView");
            throw null;
        }
        greetingTitleTextView.setText(videoAppointmentData.greetingText);
        TextView mainTextTextView = this.fragment.mainTextTextView;
        if (mainTextTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainTextTextView");
            throw null;
        }
        mainTextTextView.setText(videoAppointmentData.contentText);
        TextView videoProtocolTextView = this.fragment.videoProtocolTextView;
        if (videoProtocolTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoProtocolTextView");
            throw null;
        }
        videoProtocolTextView.setText(videoAppointmentData.protocolText);
        TextView practitionerNameTextView = this.fragment.practitionerNameTextView;
        if (practitionerNameTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("practitionerNameTextView");
            throw null;
        }
        // The last three text fields go through the fragment's bindText helper rather than
        // setText, so whatever it applies covers them but not the four fields above.
        this.fragment.bindText(practitionerNameTextView, videoAppointmentData.practitionerName);
        TextView practitionerSpecializationTextView = this.fragment.practitionerSpecializationTextView;
        if (practitionerSpecializationTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("practitionerSpecializationTextView");
            throw null;
        }
        this.fragment.bindText(practitionerSpecializationTextView, videoAppointmentData.specialization);
        // appointmentStartTime is dereferenced here, so a null start time throws
        // NullPointerException after the icon and the first three text views are already filled.
        String appointmentTime = FormatUtils.formatTime(videoAppointmentData.appointmentStartTime.getTime());
        TextView appointmentTimeTextView = this.fragment.appointmentTimeTextView;
        if (appointmentTimeTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appointmentTimeTextView");
            throw null;
        }
        this.fragment.bindText(appointmentTimeTextView, appointmentTime);
        View whatsImportantToKnowButton = this.fragment.whatsImportantToKnowButton;
        if (whatsImportantToKnowButton == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("whatsImportantToKnowButton");
            throw null;
        }
        // The fragment itself is the click listener, so its onClick handles the button; each
        // emission sets the listener again, replacing the previous one.
        whatsImportantToKnowButton.setOnClickListener(this.fragment);
        View rootView = this.fragment.rootView;
        if (rootView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // Visibility is set last, so the screen appears only after every field above is bound; an
        // exception earlier leaves the root view in its prior visibility.
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return new kotlin.jvm.internal.FunctionReferenceImpl(1, this.fragment, AppointmentDetailsFragment.class, "applyAppointmentData",
                "applyAppointmentData(Lcom/renletix/obnetec/videocall/waitingroom/model/VideoAppointmentData;)V", 0);
    }

    @Override
    public final boolean equals(Object o) {
        // Anything that is not both an Observer and a FunctionAdapter is never equal; otherwise
        // the two delegates decide.
        return o instanceof Observer && o instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
