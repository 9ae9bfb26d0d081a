/*
 * Reads the device's primary calendars from CalendarContract.Calendars as CalendarEntity values
 * that pair the owner account with the calendar id. addEvent and DeleteEventTask both use the
 * list, and an empty list is the result whenever nothing can be read.
 */
package app.calendar;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import app.calendar2.CalendarEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class CalendarRepository {
  static {
    new Companion(null);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  public final List<CalendarEntity> getCalendars(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    ContentResolver contentResolver = context.getContentResolver();
    Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
    Cursor cursor = null;
    try {
      Uri uri = CalendarContract.Calendars.CONTENT_URI;
      Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
      // If the query throws, for instance without calendar read permission, cursor stays null and
      // the method returns an empty list.
      cursor = contentResolver.query(uri, new String[]{"_id", "ownerAccount"}, "isPrimary = 1", null, null);
    } catch (Exception exception) {
      // a failed query is treated like no calendars
    }
    List<CalendarEntity> calendars = new ArrayList<>();
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        cursor.moveToFirst();
        String[] ownerAccounts = new String[cursor.getCount()];
        int[] ids = new int[cursor.getCount()];
        int count = cursor.getCount();
        // Rows are read in cursor order. Rows with a null ownerAccount are skipped, so three rows
        // with one null owner give two entities.
        for (int i = 0; i < count; i++) {
          ids[i] = cursor.getInt(0);
          ownerAccounts[i] = cursor.getString(1);
          String ownerAccount = ownerAccounts[i];
          if (ownerAccount != null) {
            calendars.add(new CalendarEntity(ownerAccount, ids[i]));
          }
          cursor.moveToNext();
        }
      } else {
        // An empty cursor only logs. The cursor is closed in both branches once it is non-null.
        Timber.tag("CalendarDebug").log(Log.INFO, "No calendar found in the device");
      }
      cursor.close();
    }
    return calendars;
  }
}
