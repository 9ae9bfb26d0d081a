/*
 * Turns a push message into a system notification that opens the splash screen with the message's
 * link as intent data. On Android O and newer it creates the notification channel first. It then
 * builds a pending intent, fills the title and body from the message's notification part, and
 * posts under an id taken from the uptime clock. A NullPointerException anywhere along this path
 * is logged instead of thrown.
 */
package pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.splash.SplashActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import timber.log.Timber;

import androidx.core.content.ContextCompat;

public final class DeepLinkPushHandler  {

    static {
        new Companion(null);
    }

    public DeepLinkPushHandler(){
    }

    public final void showDeepLinkNotification(Context context, RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        try {
            // A missing link entry passes null to Uri.parse, which throws a NullPointerException;
            // the catch below logs it, and no notification is shown.
            Uri deepLinkUri = Uri.parse(remoteMessage.getData().get("link"));
            // Channels exist only from API 26. Creating a channel with an id that already exists
            // does not duplicate it, so doing this on every push makes sure the channel is there
            // before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("d33p", "Notifications", 4);
                notificationChannel.setLockscreenVisibility(1);
                notificationChannel.setShowBadge(true);
                Object systemService = context.getSystemService(NotificationManager.class);
                ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
            }
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.setData(deepLinkUri);
            // This is the base pending intent flag; on API 23 and newer a second flag bit is ORed
            // in.
            int flag = 1073741824;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = 1073741824 | 67108864;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "d33p");
            builder.setSmallIcon(R.drawable.splash_screen_logo);
            builder.setColor(ContextCompat.getColor(context, R.color.gradient_solid_orange));
            RemoteMessage.Notification titleSource = remoteMessage.getNotification();
            // A data-only message has no notification part, so in that case the title and text are
            // set to null.
            builder.setContentTitle(titleSource != null ? titleSource.getTitle() : null);
            RemoteMessage.Notification textSource = remoteMessage.getNotification();
            builder.setContentText(textSource != null ? textSource.getBody() : null);
            builder.setPriority(0);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            NotificationManagerCompat notifier = NotificationManagerCompat.from(context);
            // The truncated uptime gives each post a different id in practice, so a new
            // notification does not replace an earlier one.
            int elapsedRealtime = (int) SystemClock.uptimeMillis();
            Notification building = builder.build();
            notifier.notify(elapsedRealtime, building);
        } catch (NullPointerException e) {
            Timber.tag("DeepLinkPushHandler").log( Log.ERROR
                    , e);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
