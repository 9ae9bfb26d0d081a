/*
 * Immutable value describing a video appointment for display: an icon resource id, three required
 * texts, an optional practitioner name and specialization, and the start time. It supplies value
 * equality, a hash over the same seven fields in the same order, and a readable string form.
 */
package app.video;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * VideoAppointmentData
 */
public final class VideoAppointmentData {
    public final int iconResId;
    public final String greetingText;
    public final String contentText;
    public final String protocolText;
    public final String practitionerName;
    public final String specialization;
    public final Date appointmentStartTime;

    public VideoAppointmentData(int iconResId, String greetingText, String contentText, String protocolText,
                         String practitionerName, String specialization, Date appointmentStartTime) {
        // Intrinsics.checkNotNull throws when any of these four is null; practitionerName and
        // specialization are left unchecked and may be null.
        Intrinsics.checkNotNull(greetingText, "greetingText");
        Intrinsics.checkNotNull(contentText, "contentText");
        Intrinsics.checkNotNull(protocolText, "protocolText");
        Intrinsics.checkNotNull(appointmentStartTime, "appointmentStartTime");
        // The Date reference is stored as given, so later changes to that Date object show through
        // this value, including in its hash and equality.
        this.iconResId = iconResId;
        this.greetingText = greetingText;
        this.contentText = contentText;
        this.protocolText = protocolText;
        this.practitionerName = practitionerName;
        this.specialization = specialization;
        this.appointmentStartTime = appointmentStartTime;
    }

    /**
     * Starts from iconResId times 31 and passes each required text, with the running value, to
     * StringBuilders.addHash. The two nullable strings are added by hand, each followed by a
     * multiply by 31, and appointmentStartTime's hash is added last.
     */
    public final int hashCode() {
        int iconResId = this.iconResId;
        int greetingText = StringBuilders.addHash(this.greetingText, iconResId * 31, 31);
        greetingText = StringBuilders.addHash(this.contentText, greetingText, 31);
        greetingText = StringBuilders.addHash(this.protocolText, greetingText, 31);
        String practitionerName = this.practitionerName;
        // Null adds 0, so a null name and a name whose hashCode is 0 hash alike; equals still
        // tells them apart.
        int hashCode = (practitionerName != null ? practitionerName.hashCode() : 0);
        greetingText = (greetingText + hashCode) * 31;
        String specialization = this.specialization;
        hashCode = (specialization != null ? specialization.hashCode() : 0);
        return (greetingText + hashCode) * 31 + this.appointmentStartTime.hashCode();
    }

    public final String toString() {
        return StringBuilders.of("VideoAppointmentData(iconResId=").append(this.iconResId).append(", greetingText=").append(this.greetingText).append(", contentText=").append(this.contentText).append(", protocolText=").append(this.protocolText).append(", practitionerName=").append(this.practitionerName).append(", specialization=").append(this.specialization).append(", appointmentStartTime=").append(this.appointmentStartTime).append(')').toString();
    }

    /**
     * Checks fields in hashCode order; Intrinsics.areEqual treats two nulls as equal, which
     * matters for the two optional strings.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoAppointmentData)) {
            return false;
        }
        VideoAppointmentData videoAppointmentData = (VideoAppointmentData) other;
        if (this.iconResId != videoAppointmentData.iconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.greetingText, videoAppointmentData.greetingText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentText, videoAppointmentData.contentText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protocolText, videoAppointmentData.protocolText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.practitionerName, videoAppointmentData.practitionerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialization, videoAppointmentData.specialization)) {
            return false;
        }
        // Date equality compares the two instants in milliseconds.
        if (!Intrinsics.areEqual(this.appointmentStartTime, videoAppointmentData.appointmentStartTime)) {
            return false;
        }
        return true;
    }
}
