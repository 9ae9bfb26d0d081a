package events;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import app.juniper.ResourceDisposer;

import io.reactivex.functions.Action;

/**
 * Starts the incoming-call ringtone, looping, and keeps the player where the media releaser
 * (ResourceDisposer.MEDIA_RELEASER) stops and frees it when the call service ends.
 */
public final class CallEventProducer implements Action {
    public final Context context;

    public CallEventProducer(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        MediaPlayer player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // No player when the device has no ringtone to play; the call still rings silently.
        if (player == null) {
            return;
        }
        player.setLooping(true);
        player.start();
        ResourceDisposer.ringtonePlayer = player;
        ResourceDisposer.ringtonePlaying = true;
    }
}
