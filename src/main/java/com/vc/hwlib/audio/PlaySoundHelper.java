/*
 * Plays one queued AudioTask at a time through a MediaPlayer. setAudioTask stores a pending task,
 * and play takes it exactly once and replaces any current player. It then sets the source, stream,
 * looping and a partial wake lock, prepares synchronously and starts. A loopCount of 0 loops
 * forever, a count above 1 replays through LoopOnCompletionListener, and other values play once.
 * Any playback error releases the player and drops the pending task.
 */
package com.vc.hwlib.audio;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.vc.app.App;
import com.vc.data.struct.AudioTask;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class PlaySoundHelper implements MediaPlayer.OnErrorListener {
    private static final boolean PRINT_LOG = false;

    /**
     * Only the latest setAudioTask call counts; play's getAndSet consumes it, so two play calls
     * cannot start the same task.
     */
    private final AtomicReference<AudioTask> mAudioTask = new AtomicReference<AudioTask>(null);
    private MediaPlayer mMp;

    public PlaySoundHelper() {

    }

    public void setAudioTask(final AudioTask audioTask) {
        mAudioTask.set(audioTask);
    }

    public void releaseMp() {
        mAudioTask.set(null);
        if (mMp != null) {
            mMp.setOnCompletionListener(null);
            mMp.setOnPreparedListener(null);
            mMp.setOnErrorListener(null);
            mMp.release();
            mMp = null;
        }
    }

    public void play() {
        // With nothing pending, play does nothing; the task is consumed even if playback later
        // fails.
        AudioTask audioTask = mAudioTask.getAndSet(null);

        if (audioTask != null) {
            if (mMp != null) {
                try {
                    // stop throws IllegalStateException in some player states; catching it lets
                    // the old player still be released.
                    mMp.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mMp.setOnCompletionListener(null);
                mMp.setOnPreparedListener(null);
                mMp.setOnErrorListener(null);
                mMp.release();
            }

            mMp = new MediaPlayer();
            mMp.reset();

            // Source errors are only printed. prepare on a player with no source then throws
            // IllegalStateException, which is caught below, and nothing plays.
            setDataSource(audioTask, mMp);

            mMp.setAudioStreamType(audioTask.streamtype);

            mMp.setLooping(audioTask.loopCount == 0);
            mMp.setOnErrorListener(this);
            mMp.setWakeMode(App.getAppContext(), PowerManager.PARTIAL_WAKE_LOCK);
            // Replays rely on this listener, because native looping is off for any count other
            // than 0.
            if (audioTask.loopCount > 1) {
                mMp.setOnCompletionListener(new LoopOnCompletionListener(audioTask.loopCount, mMp));
            }

            try {
                // prepare blocks the calling thread until the source is ready.
                mMp.prepare();
                mMp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setDataSource(final AudioTask audioTask, final MediaPlayer mp) {
        if (audioTask.path == null) {
            try {
                Resources appRes = App.getAppContext().getResources();
                AssetFileDescriptor afd = appRes.openRawResourceFd(audioTask.resId);
                try {
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mp.setDataSource(audioTask.path);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        releaseMp();
        return true;
    }

    /**
     * Counts the remaining replays. With loopCount 3 the sound plays once, then replays three
     * times as the count drops 3, 2, 1 to 0. The fourth completion stops it, four plays in all.
     */
    private static class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {
        private final MediaPlayer mMp;
        private int mLoopCount;

        public LoopOnCompletionListener(final int loopCount, final MediaPlayer mp) {
            this.mLoopCount = loopCount;
            this.mMp = mp;
        }

        @Override
        public void onCompletion(final MediaPlayer mp) {
            try {
                // A completion reported for another player, or one with no replays left, stops
                // this player and zeroes the count.
                if (mLoopCount > 0 && mMp == mp) {
                    mLoopCount--;
                    mMp.stop();
                    // A stopped MediaPlayer must be prepared again before it can start, and
                    // seekTo(0) rewinds it to the beginning.
                    mMp.prepare();
                    mMp.seekTo(0);
                    mMp.start();
                } else {
                    mMp.stop();
                    mLoopCount = 0;
                }
            } catch (Exception e) {
                // Any failure while replaying ends the looping.
                mMp.stop();
                mLoopCount = 0;
            }
        }
    }

}
