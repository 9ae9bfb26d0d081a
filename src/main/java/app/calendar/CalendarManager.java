/*
 * Adds and deletes device calendar events through CalendarContract from a stateless singleton.
 * addEvent loads the primary calendars and then shows a picker for several, inserts directly for
 * exactly one, or opens the system editor for none. Insertion runs AddEventTask off the main
 * thread and reports to the listener on the main thread. deleteEventAsync wraps DeleteEventTask in
 * a lazy Completable. findEventId is the shared lookup that both tasks use.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import app.calendar2.CalendarEntity;

import app.calendar3.CalendarDialog;

import app.consumer.DispatchTask;

import app.startup.CallbackDispatcher;

import app.calendar.callback.CalendarEventListener;
import app.calendar.callback.CalendarPickerCallback;
import app.calendar.callback.CalendarResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CalendarManager {
  /**
   * The tasks use this instance for log and findEventId; the class keeps no fields, so sharing it
   * carries no state.
   */
  public static final CalendarManager INSTANCE = new CalendarManager();

  public final void log(String message) {
    Timber.tag("CalendarDebug").log(Log.INFO, message);
  }

  public static final void addEvent(Activity activity, long startTime, long endTime, String title, String location, CalendarEventListener calendarEventListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(location, "location");
    CalendarRepository calendarRepository = new CalendarRepository();
    // var keeps the anonymous type so that openEditor() can be called below
    var callback = new CalendarPickerCallback() {
      @Override
      public final void onCanceled() {
        Timber.tag("CalendarDebug").log(Log.INFO, "User canceled event addition");
        calendarEventListener.onResult(CalendarResult.CANCELED);
      }

      @Override
      @SuppressLint("CheckResult")
      public final void onCalendarIdSelected(int i) {
        String tag = "CalendarDebug";
        Context context = activity;
        String message = "Trying to add event to calendar with id: " + i;
        Timber.tag(tag).log(Log.INFO, message);
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("dtstart", Long.valueOf(startTime));
        contentValues.put("dtend", Long.valueOf(endTime));
        contentValues.put("title", title);
        contentValues.put("calendar_id", Integer.valueOf(i));
        contentValues.put("eventLocation", location);
        // The provider requires eventTimezone for a timed event, so the device's default zone id
        // is stored with the event.
        contentValues.put("eventTimezone", Calendar.getInstance().getTimeZone().getID());
        contentValues.put("hasAlarm", 1);
        Intrinsics.checkNotNullExpressionValue(contentResolver, "cr");
        String insertMessage = "insertEventEntry called with id: " + i;
        Timber.tag(tag).log(Log.INFO, insertMessage);
        // The provider calls block, so they run on the io scheduler and results come back on the
        // main thread. The returned Disposable is discarded, which is why CheckResult is
        // suppressed.
        Completable.fromAction(new AddEventTask(i, contentResolver, startTime, endTime, title, contentValues)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchTask(calendarEventListener, 14), new CallbackDispatcher(calendarEventListener, 20));
      }

      // Opens the system event editor prefilled with the same details. FAIL is reported right
      // after the launch, before the user does anything in that editor.
      public final void openEditor() {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", title);
        intent.putExtra("eventLocation", location);
        intent.putExtra("beginTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
        calendarEventListener.onResult(CalendarResult.FAIL);
      }
    };
    List<CalendarEntity> calendars = calendarRepository.getCalendars(activity);
    // With three primary calendars the user picks one in the dialog. With exactly one, its id is
    // used without asking. With none, which includes a failed query, the editor opens.
    if (calendars.size() > 1) {
      new CalendarDialog(activity, new CalendarCallbackAdapter(callback), null).show();
    } else if (calendars.size() == 1) {
      callback.onCalendarIdSelected(calendars.get(0).entryId);
    } else {
      callback.openEditor();
    }
  }

  public static final Completable deleteEventAsync(Activity activity, long startTime, String appointmentTitle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(appointmentTitle, "appointmentTitle");
    // Only subscribeOn is set, so the caller's callbacks run on an io thread unless it adds
    // observeOn. Nothing is deleted until the Completable is subscribed.
    return Completable.fromAction(new DeleteEventTask(activity, startTime, appointmentTitle)).subscribeOn(Schedulers.io());
  }

  public final long findEventId(int calendarId, ContentResolver contentResolver, long fromTime, long toTime, String title) {
    long eventId;
    // The Instances Uri needs a begin and end range in its path. Using Long.MIN_VALUE and
    // Long.MAX_VALUE leaves the range unbounded, so only the selection below filters rows.
    Uri.Builder buildUpon = CalendarContract.Instances.CONTENT_URI.buildUpon();
    ContentUris.appendId(buildUpon, Long.MIN_VALUE);
    ContentUris.appendId(buildUpon, Long.MAX_VALUE);
    // sqlEscapeString turns the title into a quoted SQL literal. Both begin bounds are inclusive,
    // and ascending begin order makes the first row the earliest match.
    Cursor cursor = contentResolver.query(buildUpon.build(), new String[]{"_id", "begin", "end", "event_id"}, "begin >= " + fromTime + " and begin <= " + toTime + " and visible = 1 and calendar_id = " + calendarId + " and title = " + DatabaseUtils.sqlEscapeString(title), null, "begin ASC");
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        cursor.moveToFirst();
        // Index 3 is event_id in the projection, not the instance _id, so the result addresses a
        // row in the Events table.
        eventId = cursor.getLong(3);
      } else {
        eventId = -1;
      }
      cursor.close();
    } else {
      // A null cursor is treated the same as no match.
      eventId = -1;
    }
    return eventId;
  }
}
