/*
 * Schedules and cancels exact wake-up alarms that deliver a delay-met service intent for one work
 * id and generation. setAlarm looks up the system id stored for that work. If one exists, it
 * cancels the alarm under that id and sets a new one. Otherwise it draws a fresh id from an
 * IdGenerator backed by the same database, saves the mapping, and then sets the alarm. The alarm
 * id is also the PendingIntent request code, which is how cancelAlarm rebuilds a matching
 * PendingIntent to find the earlier one.
 */
package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkGenerationalId;

import androidx.work.impl.utils.IdGenerator;

import androidx.work.Logger;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void setAlarm(Context context,
                                WorkDatabase workDatabase,
                                WorkGenerationalId workSpec,
                                long triggerAt) {

        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpec);
        if (systemIdInfo != null) {
            int alarmId = systemIdInfo.systemId;

            // Reusing the stored id makes the cancel match the earlier PendingIntent, since the
            // request code and the delay-met intent are built the same way both times.
            cancelAlarm(context, workSpec, alarmId);
            setExactAlarm(context, workSpec, alarmId, triggerAt);

        } else {
            IdGenerator systemIdGenerator = new IdGenerator(workDatabase);
            int alarmId = systemIdGenerator.nextAlarmManagerId();
            systemIdInfo = new SystemIdInfo(workSpec.getWorkSpecId(), workSpec.getGeneration(), alarmId);
            // The mapping is saved before the alarm is set, so a later call for the same work
            // finds it and takes the cancel-and-reset branch.
            systemIdInfoDao.insertSystemIdInfo(systemIdInfo);
            setExactAlarm(context, workSpec, alarmId, triggerAt);

        }
    }

    public static void setExactAlarm(Context context, WorkGenerationalId workSpec, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags;
        // FLAG_IMMUTABLE is only available from API 23, so older releases use FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= 23) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;

        }
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent with this request code and
        // replaces its extras instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context,
                alarmId, CommandHandler.createDelayMetIntent(context, workSpec), flags);
        // If the alarm service is unavailable, no alarm is set and nothing is reported.
        if (alarmManager != null) {
            ExactAlarmSetter.setExact(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    pendingIntent
            );
        }
    }

    //Cancel any existing alarms with the same (workSpecId, generation).
    public static void cancelAlarm(Context context, WorkGenerationalId workSpec, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags;
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists,
            // and the null check below then skips the cancel.
            flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_NO_CREATE;


        }
        PendingIntent pendingIntent = PendingIntent.getService(context,
                alarmId, CommandHandler.createDelayMetIntent(context, workSpec), flags);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, "Cancelling existing alarm with (workSpecId, systemId) " + "(" + workSpec + ", " + alarmId + ")");
            alarmManager.cancel(pendingIntent);
        }

    }

    /**
     * Wraps the single setExact call so every exact alarm goes through one place.
     */
    public static final class ExactAlarmSetter {
        public static void setExact(AlarmManager am, int type, long triggerAt, PendingIntent pendingIntent) {
            am.setExact(type, triggerAt, pendingIntent);
        }
    }
}
