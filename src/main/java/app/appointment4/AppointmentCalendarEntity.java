/*
 * Holds an immutable calendar appointment (start and end as long values, plus title, location and
 * id) with value-based equality. equals compares the two longs directly and the three strings
 * through Objects.equals, so null strings are allowed. hashCode mixes the same five fields in the
 * same order, which keeps equal objects hashing alike.
 */
package app.appointment4;

import java.util.Objects;

public final class AppointmentCalendarEntity {

  public final long startTime;
  public final long endTime;
  public final String title;
  public final String location;
  public final String appointmentId;

  public AppointmentCalendarEntity(long startTime, long endTime, String title, String location, String appointmentId) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
    this.location = location;
    this.appointmentId = appointmentId;
  }

  /**
   * Without an id, appointmentId becomes the empty string rather than null.
   */
  public AppointmentCalendarEntity(long startTime, long endTime, String title, String location) {
    this(startTime, endTime, title, location, "");
  }

  /**
   * title, location and appointmentId may be null here, as equals also accepts nulls.
   */
  public int hashCode() {
    // Folds the 64-bit start into 32 bits by XORing its high half onto its low half; e.g.
    // startTime 4294967297 (high 1, low 1) gives 4294967296, which casts to 0, the same as
    // startTime 0.
    int result = (int) (this.startTime ^ this.startTime >>> 32);
    result = result * 31 + (int) (this.endTime ^ this.endTime >>> 32);
    result = result * 31 + Objects.hashCode(this.title);
    result = result * 31 + Objects.hashCode(this.location);
    return result * 31 + Objects.hashCode(this.appointmentId);
  }

  public String toString() {
    return "AppointmentCalendarEntity(startTime=" + this.startTime + ", endTime=" + this.endTime + ", title=" + this.title + ", location=" + this.location + ", appointmentId=" + this.appointmentId + ')';
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a cast.
    if (!(other instanceof AppointmentCalendarEntity)) {
      return false;
    } else {
      AppointmentCalendarEntity otherEntity = (AppointmentCalendarEntity)other;
      // The long fields are compared first, so a time mismatch returns before any string
      // comparison runs.
      if (this.startTime != otherEntity.startTime) {
        return false;
      } else if (this.endTime != otherEntity.endTime) {
        return false;
      } else if (!Objects.equals(this.title, otherEntity.title)) {
        return false;
      } else if (!Objects.equals(this.location, otherEntity.location)) {
        return false;
      } else if (!Objects.equals(this.appointmentId, otherEntity.appointmentId)) {
        return false;
      } else {
        return true;
      }
    }
  }
}
