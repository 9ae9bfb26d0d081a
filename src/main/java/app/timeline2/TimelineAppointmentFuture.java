package app.timeline2;

import com.renletix.obnetec.R;
import java.util.Date;

/**
 * A future appointment row of the timeline. Appointments at a subsidiary carry its name (they show
 * the subsidiary's icon and are listed only while the timeline is collapsed) and the count of the
 * follow-up appointments booked with them.
 */
public final class TimelineAppointmentFuture extends TimelineEntity {

    public final String subsidiaryName;
    public final Integer followUpAppointmentsCount;
    public final boolean isBelvoLor;

    public TimelineAppointmentFuture(AppointmentFutureEntityBuilder builder) {
        super(builder.docId, builder.entityId, builder.memberId, builder.itemDate, builder.dateToDisplay, builder.memberName,
                builder.title, builder.subTitle, builder.hasAttachment, builder.status, builder.showPermanentMedication,
                builder.hasAttachment, builder.barColor, builder.isRead, null);
        this.subsidiaryName = builder.subsidiaryName;
        this.followUpAppointmentsCount = builder.followUpAppointmentsCount;
        this.isBelvoLor = builder.subsidiaryName != null;
    }

    /**
     * Mutable holder the timeline mapper fills before building the row; only barColor starts with
     * a value.
     */
    public static final class AppointmentFutureEntityBuilder {
        public Integer docId;
        // resource id of the default bar color
        public Integer barColor = Integer.valueOf(R.color.timeline_doctor_request_entity_bar_color);
        public boolean isRead;
        public String entityId;
        public String memberId;
        public Date itemDate;
        public String dateToDisplay;
        public String memberName;
        public String title;
        public String subTitle;
        public String status;
        public boolean hasAttachment;
        public Boolean showPermanentMedication;
        public String subsidiaryName;
        public Integer followUpAppointmentsCount;
    }
}
