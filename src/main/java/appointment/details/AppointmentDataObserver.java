package appointment.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common2.FormatUtils;
import app.video.VideoAppointmentData;

/**
 * Binds one VideoAppointmentData into the fragment's views and then reveals the screen.
 */
public final class AppointmentDataObserver implements Observer<VideoAppointmentData>, eg0.f_2 {

    public final AppointmentDetailsFragment fragment;

    public AppointmentDataObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    /**
     * Every view must already be assigned on the fragment. A missing one throws partway through,
     * which leaves earlier views updated and rootView's visibility untouched.
     */
    @Override
    public final void onChanged(VideoAppointmentData videoAppointmentData) {
        ImageView icon = this.fragment.icon;
        if (icon == null) {
            eg0.j_2.o("icon");
            throw null;
        }
        icon.setImageResource(videoAppointmentData.iconResId);
        TextView greetingTitleTextView = this.fragment.greetingTitleTextView;
        if (greetingTitleTextView == null) {
            eg0.j_2.o("greetingTitleTextView");
            throw null;
        }
        greetingTitleTextView.setText(videoAppointmentData.greetingTitle);
        TextView mainTextTextView = this.fragment.mainTextTextView;
        if (mainTextTextView == null) {
            eg0.j_2.o("mainTextTextView");
            throw null;
        }
        mainTextTextView.setText(videoAppointmentData.mainText);
        TextView videoProtocolTextView = this.fragment.videoProtocolTextView;
        if (videoProtocolTextView == null) {
            eg0.j_2.o("videoProtocolTextView");
            throw null;
        }
        videoProtocolTextView.setText(videoAppointmentData.videoProtocol);
        TextView practitionerNameTextView = this.fragment.practitionerNameTextView;
        if (practitionerNameTextView == null) {
            eg0.j_2.o("practitionerNameTextView");
            throw null;
        }
        // The practitioner fields and the time go through bindText, while the other texts use
        // setText directly.
        this.fragment.bindText(practitionerNameTextView, videoAppointmentData.practitionerName);
        TextView practitionerSpecializationTextView = this.fragment.practitionerSpecializationTextView;
        if (practitionerSpecializationTextView == null) {
            eg0.j_2.o("practitionerSpecializationTextView");
            throw null;
        }
        this.fragment.bindText(practitionerSpecializationTextView, videoAppointmentData.practitionerSpecialization);
        // appointmentDate must be non-null, because its epoch millis are formatted here.
        String appointmentTime = FormatUtils.formatTime(videoAppointmentData.appointmentDate.getTime());
        TextView appointmentTimeTextView = this.fragment.appointmentTimeTextView;
        if (appointmentTimeTextView == null) {
            eg0.j_2.o("appointmentTimeTextView");
            throw null;
        }
        this.fragment.bindText(appointmentTimeTextView, appointmentTime);
        View whatsImportantToKnowButton = this.fragment.whatsImportantToKnowButton;
        if (whatsImportantToKnowButton == null) {
            eg0.j_2.o("whatsImportantToKnowButton");
            throw null;
        }
        // The fragment itself handles the click, so it must be a View.OnClickListener. Setting the
        // listener again on every emission is harmless.
        whatsImportantToKnowButton.setOnClickListener(this.fragment);
        View rootView = this.fragment.rootView;
        if (rootView == null) {
            eg0.j_2.o("rootView");
            throw null;
        }
        // This is made visible last, so the screen appears only after every field is filled.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Identifies this observer by the fragment and applyAppointmentData. equals and hashCode both
     * derive from this value, so they stay consistent.
     */
    @Override
    public final rf0.b_2<?> a() {
        return new eg0.i_2(1, this.fragment, AppointmentDetailsFragment.class, "applyAppointmentData",
                "applyAppointmentData(Lcom/renletix/obnetec/videocall/waitingroom/model/VideoAppointmentData;)V", 0);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof eg0.f_2 ? eg0.j_2.b(a(), ((eg0.f_2) o).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
