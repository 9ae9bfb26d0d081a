/*
 * Inserts one calendar event into a chosen calendar, skips it when a matching event already
 * exists, and adds a reminder to a newly inserted event. The constructor captures every input, and
 * run does the blocking provider work as an RxJava Action, normally on the io scheduler set up in
 * CalendarManager.addEvent. The duplicate check goes through CalendarManager.findEventId. A thrown
 * IllegalStateException becomes the Completable's error for the subscriber.
 */
package app.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import io.reactivex.functions.Action;

public final class AddEventTask implements Action {
  public final int $calendarId;
  public final ContentValues $contentValues;
  public final ContentResolver $contentResolver;
  public final long $endTime;
  public final long $startTime;
  public final String $title;

  public AddEventTask(int calendarId, ContentResolver contentResolver, long startTime, long endTime, String title, ContentValues contentValues) {
    this.$calendarId = calendarId;
    this.$contentResolver = contentResolver;
    this.$startTime = startTime;
    this.$endTime = endTime;
    this.$title = title;
    this.$contentValues = contentValues;
  }

  @Override
  public final void run() {
    int calendarId = this.$calendarId;
    ContentResolver contentResolver = this.$contentResolver;
    long startTime = this.$startTime;
    long endTime = this.$endTime;
    String title = this.$title;
    ContentValues contentValues = this.$contentValues;
    Intrinsics.checkNotNullParameter(contentResolver, "$contentResolver");
    Intrinsics.checkNotNullParameter(title, "$title");
    Intrinsics.checkNotNullParameter(contentValues, "$contentValues");
    CalendarManager calendarManager = CalendarManager.INSTANCE;
    // A match is a visible event in the same calendar with exactly this title whose begin lies in
    // [startTime, endTime], both ends inclusive. -1 means none, so repeating the same add does not
    // create a second entry.
    if (calendarManager.findEventId(calendarId, contentResolver, startTime, endTime, title) == -1) {
      Uri uri = CalendarContract.Events.CONTENT_URI;
      Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
      // insert returns the new event's Uri, or null when the provider stores nothing. The null
      // case ends in the throw in the else branch below.
      Uri eventUri = contentResolver.insert(uri, contentValues);
      if (eventUri != null) {
        calendarManager.log("event uri: " + eventUri);
        String lastPathSegment = eventUri.getLastPathSegment();
        // The last path segment is the new row id, so a Uri ending in /events/42 yields 42, which
        // the reminder row must reference.
        Long eventId = lastPathSegment != null ? Long.valueOf(Long.parseLong(lastPathSegment)) : null;
        if (eventId == null) {
          calendarManager.log("Cannot save to calendar with a null event id");
          // Throwing from run makes the Completable emit onError instead of completing.
          throw new IllegalStateException("Cannot save to calendar with a null event id".toString());
        } else {
          calendarManager.log("event id to be saved is: " + eventId);
          long eventIdValue = eventId;
          // A failed reminder insert is only logged and not rethrown, so the event stays saved and
          // the Completable still completes.
          try {
            // reminder one day (1440 minutes) before the event
            ContentValues reminderValues = new ContentValues();
            reminderValues.put("event_id", Long.valueOf(eventIdValue));
            reminderValues.put("method", 1);
            reminderValues.put("minutes", 1440);
            Uri uri2 = CalendarContract.Reminders.CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri2, "CONTENT_URI");
            contentResolver.insert(uri2, reminderValues);
          } catch (Exception exception) {
            Timber.tag("CalendarUtils").log(Log.ERROR, exception);
          }
          Timber.tag("CalendarUtils").log(Log.INFO, "addEventToCalendar: event was saved to calendar");
        }
      } else {
        calendarManager.log("Cannot locate calendar - Uri was null");
        throw new IllegalStateException("Cannot locate calendar - Uri was null".toString());
      }
    } else {
      // An existing match is not an error: run returns normally and the subscriber sees
      // completion.
      calendarManager.log("event already exists");
    }
  }
}
