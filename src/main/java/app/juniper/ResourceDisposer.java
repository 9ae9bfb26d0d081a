package app.juniper;

import android.media.MediaPlayer;
import android.util.Log;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ResourceDisposer implements Action {
    public static final ResourceDisposer KEEP_ALIVE_DISPOSER = new ResourceDisposer(0);
    public static final ResourceDisposer NO_OP = new ResourceDisposer(1);
    public static final ResourceDisposer CHECKPOINT = new ResourceDisposer(2);
    public static final ResourceDisposer MEDIA_RELEASER = new ResourceDisposer(3);
    // The incoming-call ringtone's player, which CallEventProducer starts, and whether it is playing;
    // MEDIA_RELEASER stops and releases it.
    public static MediaPlayer ringtonePlayer;
    public static boolean ringtonePlaying;
    public final int kind;

    public ResourceDisposer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind above 2 takes the default branch, as MEDIA_RELEASER (3) does.
        switch (kind) {
            case 0:
                Timber.tag("KeepAlive").log(Log.DEBUG, "(Juniper) KeepAlive resource disposed!");
                return;
            case 1:
                break;
            case 2:
                break;
            default:
                MediaPlayer mediaPlayer = ringtonePlayer;
                // Works only while ringtonePlayer is non-null and ringtonePlaying is true, and clears both, so a
                // second run does nothing.
                if (mediaPlayer != null && ringtonePlaying) {
                    mediaPlayer.stop();
                    ringtonePlaying = false;
                    // The player is stopped before it is released, and the field is nulled
                    // afterwards so it no longer refers to the released player.
                    MediaPlayer playerToRelease = ringtonePlayer;
                    Intrinsics.checkNotNull(playerToRelease);
                    playerToRelease.release();
                    ringtonePlayer = null;
                }
                return;
        }

    }
}
