/*
 * Adapts the picker dialog's CalendarEntityCallback to a CalendarPickerCallback, passing
 * cancellation straight through and passing on only the chosen calendar's id.
 */
package app.calendar;

import app.calendar2.CalendarEntity;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.callback.CalendarEntityCallback;
import app.calendar.callback.CalendarPickerCallback;

public final class CalendarCallbackAdapter implements CalendarEntityCallback {
  public final CalendarPickerCallback $callback;

  public CalendarCallbackAdapter(CalendarPickerCallback calendarPickerCallback) {
    this.$callback = calendarPickerCallback;
  }

  @Override
  public final void onCanceled() {
    this.$callback.onCanceled();
  }

  @Override
  public final void onCalendarSelected(CalendarEntity calendarEntity) {
    Intrinsics.checkNotNullParameter(calendarEntity, "calendarEntity");
    // Only entryId is forwarded; the entity's ownerAccount does not reach the picker callback.
    this.$callback.onCalendarIdSelected(calendarEntity.entryId);
  }
}
