/*
 * Converts a raw waiting-room appointment payload into VideoAppointmentDetails for use in RxJava
 * chains. It first validates status and start, then parses dates. It then uses findActorByType to
 * take practitioner name, specialty and gender from the participant whose actor type is
 * practitioner_role, and the patient name from the one of type patient. Missing optional pieces
 * become empty strings or defaults. A missing status or start, or an unsupported status, throws.
 */
package app.videocall2;

import android.text.TextUtils;

import app.common2.FormatUtils;
import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallStatus;
import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.videocall.waitingroom.model.Actor;
import com.renletix.obnetec.api.videocall.waitingroom.model.Name;
import com.renletix.obnetec.api.videocall.waitingroom.model.Participant;
import com.renletix.obnetec.api.videocall.waitingroom.model.Practitioner;
import com.renletix.obnetec.api.videocall.waitingroom.model.Specialty;
import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallAppointmentDetailsRaw;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Function;

public final class VideoCallDetailsMapper implements Function {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public final Object apply(Object obj) {
        VideoCallAppointmentDetailsRaw rawDetails = (VideoCallAppointmentDetailsRaw) obj;
        String specialtyText;
        boolean genderMissing;
        Intrinsics.checkNotNullParameter(rawDetails, "rawDetails");
        StringBuilder sb = new StringBuilder();
        // Missing essentials are collected into one comma-separated list so a single exception
        // names all of them. For example, both missing gives "status, start, " before trimming.
        if (TextUtils.isEmpty(rawDetails.getStatus())) {
            sb.append("status");
            sb.append(", ");
        }
        if (TextUtils.isEmpty(rawDetails.getStart())) {
            sb.append("start");
            sb.append(", ");
        }
        if (sb.length() > 0) {
            // deleteCharAt removes only the comma at the last ", " index and leaves the space.
            // "status, start, " becomes "status, start ", and "start, " alone becomes "start ".
            sb.deleteCharAt(sb.lastIndexOf(", "));
            String missingParams = sb.toString();
            throw new EssentialParamMissingException(missingParams, rawDetails);
        }
        String status = rawDetails.getStatus();
        Intrinsics.checkNotNull(status);
        // A null from fromName means the name is not a known VideoCallStatus. Because that is
        // rejected here, the repeated lookup on the next line is non-null, so the assertion before
        // the constructor call holds.
        if (VideoCallStatus.Companion.fromName(status) == null) {
            String format = String.format("Status: %s is not supported", Arrays.copyOf(new Object[]{status}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            throw new TechnicalException(format);
        }
        VideoCallStatus fromName = VideoCallStatus.Companion.fromName(rawDetails.getStatus());
        Date parseIsoDate = FormatUtils.parseIsoDate(rawDetails.getStart());
        String end = rawDetails.getEnd();
        // start is known to be non-empty here. end is optional and stays null when empty, so the
        // result then has no end date.
        Date date = null;
        if (!TextUtils.isEmpty(end)) {
            date = FormatUtils.parseIsoDate(end);
        }
        // The first participant whose actor type is practitioner_role supplies every practitioner
        // field. If none matches, each name part falls back to an empty string.
        Actor findActorByType = findActorByType(rawDetails, "practitioner_role");
        Practitioner practitioner;
        Name name;
        String prefix;
        // Each chain stops at the first null link and substitutes "", so prefix, given and family
        // are never null afterwards.
        if (findActorByType == null || (practitioner = findActorByType.getPractitioner()) == null || (name = practitioner.getName()) == null || (prefix = name.getPrefix()) == null) {
            prefix = "";
        }
        Practitioner practitioner2;
        Name name2;
        String given;
        if (findActorByType == null || (practitioner2 = findActorByType.getPractitioner()) == null || (name2 = practitioner2.getName()) == null || (given = name2.getGiven()) == null) {
            given = "";
        }
        Practitioner practitioner3;
        Name name3;
        String family;
        if (findActorByType == null || (practitioner3 = findActorByType.getPractitioner()) == null || (name3 = practitioner3.getName()) == null || (family = name3.getFamily()) == null) {
            family = "";
        }
        try {
            // Any failure here is caught and yields an empty specialty: a null actor, a null or
            // empty specialty list, or null text. Only the first entry's text is used.
            List<Specialty> specialty = findActorByType != null ? findActorByType.getSpecialty() : null;
            Intrinsics.checkNotNull(specialty);
            String text = specialty.get(0).getText();
            Intrinsics.checkNotNull(text);
            specialtyText = text;
        } catch (Exception unused) {
            specialtyText = "";
        }
        Practitioner practitioner4;
        String gender = (findActorByType == null || (practitioner4 = findActorByType.getPractitioner()) == null) ? null : practitioner4.getGender();
        // A null or empty gender counts as missing and defaults to "male" in the branch below.
        if (gender == null || gender.length() == 0) {
            genderMissing = true;
        } else {
            genderMissing = false;
        }
        // Anything other than "female" is treated as "male"
        if (genderMissing) {
            gender = "male";
        } else if (Intrinsics.areEqual(gender, "male")) {
            gender = "male";
        } else if (Intrinsics.areEqual(gender, "female")) {
            gender = "female";
        } else {
            gender = "male";
        }
        // A display name is built only when given or family is non-empty, joining the three parts
        // with single spaces. Prefix "Dr", given "A" and family "B" give "Dr A B". An empty prefix
        // with given "A" gives " A " with the blanks kept.
        String fullName = (TextUtils.isEmpty(given) && TextUtils.isEmpty(family)) ? null : prefix + " " + given + " " + family;
        // Patient names are read from the actor's own name rather than from a practitioner, and
        // default to "" when missing.
        Actor findActorByType2 = findActorByType(rawDetails, "patient");
        Name name4;
        String patientGiven;
        if (findActorByType2 == null || (name4 = findActorByType2.getName()) == null || (patientGiven = name4.getGiven()) == null) {
            patientGiven = "";
        }
        Name name5;
        String patientFamily;
        if (findActorByType2 == null || (name5 = findActorByType2.getName()) == null || (patientFamily = name5.getFamily()) == null) {
            patientFamily = "";
        }
        // The parsed start date must be non-null; if parseIsoDate returned null, this check fails
        // and names appointmentStartDate.
        Intrinsics.checkNotNullExpressionValue(parseIsoDate, "appointmentStartDate");
        Intrinsics.checkNotNull(fromName);
        // Argument order: practitioner prefix, given, family, specialty, gender, patient given,
        // patient family, start, end, display name, status.
        return new VideoAppointmentDetails(prefix, given, family, specialtyText, gender, patientGiven, patientFamily, parseIsoDate, date, fullName, fromName);
    }

    /**
     * A linear search that returns the actor of the first participant whose type equals the
     * argument. A null participant list, participant or actor throws inside the loop, and the
     * catch turns that into null, so a matching participant placed after such an entry is not
     * found.
     */
    public final Actor findActorByType(VideoCallAppointmentDetailsRaw videoCallAppointmentDetailsRaw, String type) {
        try {
            for (Participant participant : videoCallAppointmentDetailsRaw.getParticipant()) {
                if (Intrinsics.areEqual(participant.getActor().getType(), type)) {
                    return participant.getActor();
                }
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
