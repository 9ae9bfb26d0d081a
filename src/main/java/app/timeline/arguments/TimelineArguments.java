/*
 * Groups a DoctorRequestApi and a RequestDetailsMapper into one injectable value; both fields are
 * mutable and not null-checked.
 */
package app.timeline.arguments;

import app.doctorrequest.api.DoctorRequestApi;
import app.doctors.mapper.RequestDetailsMapper;

public final class TimelineArguments {
  public DoctorRequestApi session;
  public RequestDetailsMapper source;

  public TimelineArguments(DoctorRequestApi session, RequestDetailsMapper source) {
    this.session = session;
    this.source = source;
  }
}
