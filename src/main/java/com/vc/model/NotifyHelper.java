/*
 * Builds Android notifications and posts or cancels them through the system NotificationManager. A
 * caller first gets a NotifyEventHolder from one of the createNotification overloads or from
 * customNotification, then passes it to notify(), which posts it under the holder's id;
 * cancelNotification later removes it by that same id. Every createNotification overload ends in
 * the one taking an explicit id and a sound Uri, which does its work through getPreparedBuilder,
 * while customNotification fills its own RemoteViews layout from an Options object. The single
 * shared instance owns an atomic id counter that steps over a reserved set of values, and on
 * creation it clears any notifications the app still has posted.
 */
package com.vc.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.vc.app.App;
import com.vc.videochat.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Only one instance exists, reached through getInstance; the private constructor runs the first
 * time SingletonHolder is touched.
 */
public class NotifyHelper {
    private static final String TAG = NotifyHelper.class.getSimpleName();

    /**
     * Pairs a built Notification with the id it is posted and cancelled under; number starts at 1,
     * updateNumber() adds one and updateNumber(int) replaces it, and the tag is whatever object
     * the caller attaches.
     */
    public static class NotifyEventHolder {
        public final int id;
        public final Notification notification;
        private Object mTag;
        private int number;

        public NotifyEventHolder(int id, Notification notification) {
            super();
            this.id = id;
            this.notification = notification;
            number = 1;
        }

        public int getNumber() {
            return number;
        }

        public void updateNumber() {
            number++;
        }

        public void updateNumber(int number) {
            this.number = number;
        }

        public Object getTag() {
            return mTag;
        }

        public void setTag(Object o) {
            mTag = o;
        }

        @Override
        public String toString() {
            return "NotificationEvent: ID-" + id + " Number-" + number;
        }
    }

    /**
     * The JVM initialises this nested class only on first access and only once, so getInstance
     * creates the helper lazily without explicit locking.
     */
    private static class SingletonHolder {
        public static final NotifyHelper HOLDER_INSTANCE = new NotifyHelper();
    }

    /**
     * Settings for customNotification; an int left unset stays 0, which that method reads as
     * "none": id 0 means generate one, bigIcon 0 with no bitmap means show the small icon,
     * lightColor 0 means no custom lights.
     */
    public static class Options {
        private int id;

        private Intent intent;
        private int smallIcon;
        private int bigIcon;
        private Bitmap bigIconBitmap;
        private String ticker;
        private String title;
        private String message;

        private boolean noClear;
        private boolean sound;
        private boolean vibrate;

        private int lightColor;

        private boolean showRightIcon;
        private boolean showChronometer;
        /**
         * Milliseconds already elapsed, subtracted from SystemClock.elapsedRealtime() to give the
         * chronometer base, so a value of 65000 makes it start at 01:05.
         */
        private long chronometerTime;
        private String chronometerFormat;

        public int getId() {
            return id;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public void setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
        }

        public void setBigIcon(int bigIcon) {
            this.bigIcon = bigIcon;
        }

        public void setBigIcon(Bitmap bigIcon) {
            bigIconBitmap = bigIcon;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNoClear(boolean noClear) {
            this.noClear = noClear;
        }

        public void setSound(boolean sound) {
            this.sound = sound;
        }

        public void setVibrate(boolean vibrate) {
            this.vibrate = vibrate;
        }

        public void setLightColor(int lightColor) {
            this.lightColor = lightColor;
        }

        public void setShowRightIcon(boolean showRightIcon) {
            this.showRightIcon = showRightIcon;
        }

        public void setShowChronometer(boolean showChronometer) {
            this.showChronometer = showChronometer;
        }

        public void setChronometerTime(long chronometerTime) {
            this.chronometerTime = chronometerTime;
        }

        public void setChronometerFormat(String chronometerFormat) {
            this.chronometerFormat = chronometerFormat;
        }
    }

    /**
     * Starts at 0, so the first generated id is 1.
     */
    private final AtomicInteger lastUniqueId = new AtomicInteger(0);
    /**
     * Written only in the constructor; generated ids step over these resource ids so an automatic
     * id never equals either of them.
     */
    private final Set<Integer> forbiddenIdSet = new HashSet<>();

    private NotifyHelper() {
        forbiddenIdSet.add(R.string.id_notification_app_state);
        forbiddenIdSet.add(R.string.id_notification_autologin_failed);

        // cancelAll removes every notification this app currently has posted; any exception is
        // printed and swallowed so getInstance still returns a usable helper.
        try {
            getNm().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NotifyHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Increments until the value is not reserved; for example if the last id was 4 and 5 were
     * reserved, the loop skips 5 and returns 6. incrementAndGet gives concurrent callers distinct
     * values.
     */
    private int generateNotificationId() {
        int id;
        do {
            id = lastUniqueId.incrementAndGet();
        } while (forbiddenIdSet.contains(id));
        return id;
    }

    /**
     * Passes a null sound Uri, so a true sound flag selects the default sound, and an id is
     * generated by the overload it calls.
     */
    public NotifyEventHolder createNotification(Intent intent,
                                                Intent cancelEventIntent,
                                                int smallIcon, int bigIcon, Bitmap bitmap,
                                                String ticker, String title, String message,
                                                boolean noClear, boolean sound, boolean vibrate, int lightColor,
                                                int count, String summary, List<String> lines) {

        return createNotification(intent, cancelEventIntent, smallIcon, bigIcon, bitmap, ticker, title, message, noClear, sound, vibrate, null, lightColor, count, summary, lines);
    }

    /**
     * Same as the overload above but keeps the caller's id, so a repeated id replaces the earlier
     * notification once posted.
     */
    public NotifyEventHolder createNotification(final int id, Intent intent,
                                                Intent cancelEventIntent,
                                                int smallIcon, int bigIcon, Bitmap bitmap,
                                                String ticker, String title, String message,
                                                boolean noClear, boolean sound, boolean vibrate, int lightColor,
                                                int count, String summary, List<String> lines) {

        return createNotification(id, intent, cancelEventIntent, smallIcon, bigIcon, bitmap, ticker, title, message, noClear, sound, vibrate, null, lightColor, count, summary, lines);
    }

    /**
     * Takes a fresh id from generateNotificationId before building.
     */
    public NotifyEventHolder createNotification(Intent intent,
                                                Intent cancelEventIntent,
                                                int smallIcon, int bigIcon, Bitmap bitmap,
                                                String ticker, String title, String message,
                                                boolean noClear, boolean sound, boolean vibrate, Uri soundUri,
                                                int lightColor, int count, String summary, List<String> lines) {

        final int id = generateNotificationId();
        return createNotification(id, intent, cancelEventIntent, smallIcon, bigIcon, bitmap, ticker, title, message, noClear, sound, vibrate, soundUri, lightColor, count, summary, lines);
    }

    /**
     * Builds the notification without posting it; the caller must hand the result to notify().
     */
    public NotifyEventHolder createNotification(final int id,
                                                Intent intent,
                                                Intent cancelEventIntent,
                                                int smallIcon, int bigIcon, Bitmap bitmap,
                                                String ticker, String title, String message,
                                                boolean noClear, boolean sound, boolean vibrate, Uri soundUri,
                                                int lightColor, int count, String summary, List<String> lines) {

        NotificationCompat.Builder nb = getPreparedBuilder(intent,
                cancelEventIntent, smallIcon, bigIcon, bitmap, ticker, title, message, noClear, sound, vibrate, soundUri, lightColor, count, summary, lines);

        Notification notification = nb.build();

        return new NotifyEventHolder(id, notification);
    }

    /**
     * Works for ids from either path, generated or supplied.
     */
    public void cancelNotification(int eventId) {
        getNm().cancel(eventId);
    }

    /**
     * Sets up one builder from the arguments: tap and delete intents, large icon, sound, vibration
     * and lights as defaults bits, and an inbox style when several lines are given.
     */
    private NotificationCompat.Builder getPreparedBuilder(Intent intent,
                                                          Intent cancelEventIntent,
                                                          int smallIcon, int bigIcon, Bitmap bitmap,
                                                          String ticker, String title, String message,
                                                          boolean noClear, boolean sound, boolean vibrate, Uri soundUri,
                                                          int lightColor, int count, String summary, List<String> lines) {

        // Changes the caller's Intent in place; the flag brings an existing instance of the target
        // activity forward instead of starting another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification built here whose intent
        // has the same action, data, component and categories shares one PendingIntent, carrying
        // the extras of the newest such intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // A count of 1 becomes 0 so no number is shown; the inbox check below then also sees 0, so
        // count 1 with lines gives a plain notification.
        if (count == 1) {
            // not set number for only one notification
            count = 0;
        }

        NotificationCompat.Builder nb = new NotificationCompat.Builder(App.getAppContext())
                .setSmallIcon(smallIcon)
                .setAutoCancel(!noClear)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(message)
                .setNumber(count)
                .setContentIntent(pendingIntent);
        // .setDeleteIntent() get from cancelEventIntent
        if (cancelEventIntent != null) {
            // Built only when a cancel intent is given; it is delivered to a service when the user
            // dismisses the notification.
            PendingIntent deleteIntent = PendingIntent.getService(App.getAppContext(), 0, cancelEventIntent, 0);
            nb.setDeleteIntent(deleteIntent);
        }

        // A supplied bitmap wins; the resource is decoded only when there is no bitmap and bigIcon
        // is non-zero, and a failed decode leaves the notification without a large icon.
        if (bitmap == null) {
            if (bigIcon != 0) {
                Resources r = App.getAppContext().getResources();
                final Bitmap bitmapLarge = BitmapFactory.decodeResource(r, bigIcon);
                if (bitmapLarge != null) {
                    nb.setLargeIcon(bitmapLarge);
                }
            }
        } else {
            nb.setLargeIcon(bitmap);
        }

        // A custom sound Uri is used only with sound true; without a Uri the default sound bit is
        // set below instead, so the two never combine.
        if (soundUri != null && sound) {
            nb.setSound(soundUri);
        }

        int defaults = 0;
        if (soundUri == null && sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        // lightColor 0 asks for the device's default lights; any other colour blinks 200 ms on and
        // 300 ms off.
        if (lightColor == 0) {
            defaults |= Notification.DEFAULT_LIGHTS;
        } else {
            nb.setLights(lightColor, 200, 300);
        }
        nb.setDefaults(defaults);

        // The inbox layout needs at least two events: with count 3 and three lines, the expanded
        // view shows the summary, or the title when summary is null, over those lines in list
        // order.
        if (lines != null && count > 1) {
            if (summary == null) {
                summary = title;
            }

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.setBigContentTitle(summary);
            // An empty summary text keeps the expanded view from adding a summary line.
            inboxStyle.setSummaryText("");

            for (String line : lines) {
                inboxStyle.addLine(line);
            }

            nb.setStyle(inboxStyle);
        }
        return nb;
    }

    /**
     * Fills a fresh copy of the base layout for each call and wraps it in a notification without
     * posting it.
     */
    public NotifyEventHolder customNotification(Options opt) {
        // A new view for each call, so one notification's icons, texts and visibilities do not
        // carry into another.
        RemoteViews contentView = new RemoteViews(App.getAppContext().getPackageName(),
                R.layout.notification_template_base);
        if (opt.showChronometer) {
            contentView.setChronometer(R.id.chronometer, SystemClock.elapsedRealtime() - opt.chronometerTime, opt.chronometerFormat, true);
        }
        // INVISIBLE keeps the chronometer's space in the layout, while the right icon below uses
        // GONE and frees its space.
        contentView.setViewVisibility(R.id.chronometer, opt.showChronometer ? View.VISIBLE : View.INVISIBLE);

        // With no big icon the small icon fills the main slot and right_icon gets no image; with
        // one, a bitmap is preferred over a resource id and the small icon moves to right_icon.
        if (opt.bigIcon == 0 && opt.bigIconBitmap == null) {
            contentView.setImageViewResource(R.id.icon, opt.smallIcon);
        } else {
            if (opt.bigIconBitmap != null) {
                contentView.setImageViewBitmap(R.id.icon, opt.bigIconBitmap);
            } else {
                contentView.setImageViewResource(R.id.icon, opt.bigIcon);
            }
            contentView.setImageViewResource(R.id.right_icon, opt.smallIcon);
        }
        contentView.setViewVisibility(R.id.right_icon, opt.showRightIcon ? View.VISIBLE : View.GONE);

        contentView.setTextViewText(R.id.title, opt.title);
        contentView.setTextViewText(R.id.text, opt.message);

        int flag = 0;
        // With flags 0, an existing PendingIntent that matches this intent under request code 0 is
        // reused as is, keeping its earlier extras.
        PendingIntent contentIntent = PendingIntent.getActivity(App.getAppContext(), 0, opt.intent, flag);

        // Only the small icon and ticker go on the builder; title and text are shown through the
        // custom view.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(App.getAppContext())
                .setSmallIcon(opt.smallIcon)
                .setTicker(opt.ticker);

        int defaults = 0;
        if (opt.sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (opt.vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        // Unlike getPreparedBuilder, lightColor 0 adds no default-lights bit here.
        if (opt.lightColor != 0) {
            nb.setLights(opt.lightColor, 200, 300);
        }
        nb.setDefaults(defaults);
        nb.setAutoCancel(!opt.noClear);

        Notification notification = nb.build();

        // Assigned after build so they replace whatever the builder produced for the view and tap
        // action.
        notification.contentView = contentView;
        notification.contentIntent = contentIntent;

        // A non-clearable notification cannot be swiped away, stays ongoing and alerts only on
        // first post; otherwise it is removed when tapped and its alert repeats until the user
        // responds.
        if (opt.noClear) {
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.flags |= Notification.FLAG_INSISTENT;
        }

        // Options.id of 0 means "generate one", so 0 is never used as an id here.
        int id = 0;
        if (opt.id != 0) {
            id = opt.id;
        } else {
            id = generateNotificationId();
        }
        return new NotifyEventHolder(id, notification);
    }

    /**
     * Posting again with an id already shown replaces that notification; failures are printed and
     * swallowed, and the holder comes back either way so its id can be kept for
     * cancelNotification.
     */
    public NotifyEventHolder notify(NotifyEventHolder holder) {
        try {
            getNm().notify(holder.id, holder.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * Looked up from the application context on every call, so the helper holds no manager
     * reference.
     */
    private NotificationManager getNm() {
        return (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
