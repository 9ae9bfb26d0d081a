/*
 * Deletes an appointment's event from each primary calendar of the device, as the Action behind
 * CalendarManager.deleteEventAsync. For each calendar it asks findEventId for an event with the
 * exact title that begins inside a short window after the start time. It then deletes that event
 * by id through the Events Uri. All provider calls block, so it is meant to run on a worker
 * thread.
 */
package app.calendar;

import app.calendar2.CalendarEntity;

import app.common.StringBuilders;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import timber.log.Timber;
import io.reactivex.functions.Action;

public final class DeleteEventTask implements Action {
  public final Activity $activity;
  public final long $startTime;
  public final String $appointmentTitle;

  public DeleteEventTask(Activity activity, long startTime, String appointmentTitle) {
    this.$activity = activity;
    this.$startTime = startTime;
    this.$appointmentTitle = appointmentTitle;
  }

  @Override
  public final void run() {
    Context context = this.$activity;
    long startTime = this.$startTime;
    String appointmentTitle = this.$appointmentTitle;
    Intrinsics.checkNotNullParameter(context, "$activity");
    Intrinsics.checkNotNullParameter(appointmentTitle, "$appointmentTitle");
    // With no calendars, or a failed calendar query, the loop body never runs and the action
    // completes with nothing deleted.
    List<CalendarEntity> calendars = new CalendarRepository().getCalendars(context);
    StringBuilder builder = StringBuilders.of("Delete event method - found ");
    builder.append(calendars.size());
    builder.append(" calendars to seek");
    Timber.tag("CalendarDebug").log(Log.INFO, builder.toString());
    // Each calendar is checked on its own, so an appointment copied into several calendars is
    // removed from each. At most one event per calendar is removed, because findEventId returns
    // only the earliest match.
    for (CalendarEntity calendarEntity : calendars) {
      CalendarManager calendarManager = CalendarManager.INSTANCE;
      int calendarId = calendarEntity.entryId;
      ContentResolver contentResolver = context.getContentResolver();
      Intrinsics.checkNotNullExpressionValue(contentResolver, "activity.contentResolver");
      // searches events starting within 30 minutes of the given start time
      long findEventId = calendarManager.findEventId(calendarId, contentResolver, startTime, startTime + 1800000, appointmentTitle);
      calendarManager.log("event id in calendar: " + calendarEntity.ownerAccount + " with id " + calendarEntity.entryId + " is: " + findEventId);
      if (findEventId != -1) {
        Uri uri = CalendarContract.Events.CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
        Uri withAppendedId = ContentUris.withAppendedId(uri, findEventId);
        Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(getCalendarEventsUri(), eventId)");
        // delete returns the number of rows removed. Zero is only logged, so the remaining
        // calendars are still processed and the Completable still completes.
        int delete = context.getContentResolver().delete(withAppendedId, null, null);
        if (delete == 0) {
          calendarManager.log("Failed to delete entry from calendar");
        } else {
          calendarManager.log("Deleted " + delete + " calendar entry.");
        }
      }
    }
  }
}
