/*
 * Records microphone PCM on its own audio-priority HandlerThread. It hands each full 10 ms chunk
 * to the native layer and can also write it to a WAV file. startRecord stores the options in
 * atomics, moves the state from IDLE to RECORDING and posts START_RECORD. handleMessage then runs
 * init on the handler thread, which builds the AudioRecord, attaches gain control and echo
 * cancellation, opens the file, starts capture and blocks in doRecord's read loop. stopRecord only
 * moves RECORDING to STOPPING; the loop sees that, and release tears down, returns to IDLE and
 * notifies stopLock.
 */
package com.vc.hwlib.audio;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.MessageSender;
import com.vc.utils.file.AppFilesHelper;
import com.vc.utils.file.WavFile;
import com.vc.utils.log.TraceHelper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class AudioRecorder implements Handler.Callback {

    /**
     * These are monitors for wait/notify: release notifies stopLock after teardown, and doRecord
     * notifies startLock just before the first read. notify wakes one waiter and is lost if nobody
     * is waiting yet, so a waiter should recheck isIdleState or haveRecordData around its wait.
     */
    public final Object stopLock = new Object();
    public final Object startLock = new Object();

    private static final String TAG = AudioRecorder.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    private final MessageSender<RecordCommand> mMessageSender;
    private final HandlerThread mAudioRecorderHandlerThread;
    //non thread safe
    private AudioRecord mAudioRecord;

    /**
     * Shared between caller threads and the handler thread: IDLE to RECORDING in startRecord,
     * RECORDING to STOPPING in stopRecord, and back to IDLE only at the end of release.
     */
    private final AtomicReference<RecordState> mRecordStateHolder = new AtomicReference<>(RecordState.IDLE);
    private final AtomicBoolean mSaveToFileHolder = new AtomicBoolean(false);
    private final AtomicBoolean mHaveRecordDataHolder = new AtomicBoolean(false);
    private final AtomicInteger mFrequencyHolder = new AtomicInteger(0);

    //read for saving
    private byte[] mReadBuffer;
    /**
     * Bytes written to the WAV file so far; it caps file writes and is passed to WavFile.close.
     */
    private int mSavedDataSize;
    private WavFile mWavFile;

    private AudioSettings mAudioSettings;
    private long mReadedBuffersCount = 0;
    private long mDoRecordTime = 0;

    AudioRecorder() {
        mAudioRecorderHandlerThread = new HandlerThread("AudioRecorder", Process.THREAD_PRIORITY_AUDIO);
        mAudioRecorderHandlerThread.start();
        final Handler handler = new Handler(mAudioRecorderHandlerThread.getLooper(), this);
        mMessageSender = new MessageSender<>(handler);
    }

    @Override
    public boolean handleMessage(final Message message) {
        // arg1 is taken as a RecordCommand ordinal; a value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        RecordCommand command = RecordCommand.values()[message.arg1];
        switch (command) {
            case START_RECORD:
                init(mSaveToFileHolder.get(), mFrequencyHolder.get());
                break;

            default:
                break;
        }
        return true;
    }

    public void startRecord(final boolean saveToFiles, final int frequency) {
        mSaveToFileHolder.set(saveToFiles);
        mFrequencyHolder.set(frequency);
            // The compare-and-set lets exactly one caller start. A call while RECORDING or
            // STOPPING, including the window before release finishes, throws.
            if (mRecordStateHolder.compareAndSet(RecordState.IDLE, RecordState.RECORDING)) {
            // Cleared before posting, so haveRecordData stays false until doRecord has actually
            // begun.
            mHaveRecordDataHolder.set(false);
            mMessageSender.sendCommand(RecordCommand.START_RECORD);
        } else {
            throw new IllegalStateException("Try to start recorder in invalid state");
        }
    }

    public boolean haveRecordData() {
        return mHaveRecordDataHolder.get();
    }

    public void stopRecord() {
        // Returns without waiting and does nothing unless the state is RECORDING. The read loop
        // notices at its next check, so stopping can lag by up to one blocking read.
        mRecordStateHolder.compareAndSet(RecordState.RECORDING, RecordState.STOPPING);
    }

    public boolean isIdleState() {
        return mRecordStateHolder.get() == RecordState.IDLE;
    }

    /**
     * Probes a fresh AudioRecord at the given rate and reports whether it initialized; it never
     * touches mAudioRecord.
     */
    public boolean isAudioRecorderAvailable(final int frequency) {
        AudioSettings audioSettings = AudioSettings.getSettingsForRate(frequency);
        AudioRecord audioRecord = createAudioRecord(audioSettings);
        boolean available = audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
        // the probe instance is not used for recording
        if (audioRecord != null) {
            audioRecord.release();
        }
        return available;
    }

    private AudioRecord createAudioRecord(final AudioSettings audioSettings) {
        return new AudioRecord(AudioSettings.AUDIO_RECORDER_SOURCE,
                audioSettings.sampleRate,
                AudioSettings.IN_CHANNEL_FORMAT,
                AudioSettings.AUDIO_FORMAT,
                audioSettings.audioRecorderBufferSizeInBytes);
    }

    private boolean isRecordingState() {
        return mRecordStateHolder.get() == RecordState.RECORDING;
    }

    private void init(final boolean saveToFiles, final int frequency) {
        mAudioSettings = AudioSettings.getSettingsForRate(frequency);
        getJniManager().SetAudioRecorderMinBufferSize(mAudioSettings.audioRecorderBufferSizeInBytes);
        // One read covers one 10 ms chunk; for example, 16000 Hz mono 16-bit gives 160 frames
        // times 2 bytes = 320 bytes.
        mReadBuffer = new byte[mAudioSettings.sampleSizeInBytes];
        if (mAudioRecord != null) {
            throw new IllegalStateException("AudioRecord already exist!");
        }

        mAudioRecord = createAudioRecord(mAudioSettings);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {

        }
        GainControlManager gainControlManager = GainControlManager.getInstance();
        if (gainControlManager.isAvailable()) {
            gainControlManager.initAudioSource(mAudioRecord);
            gainControlManager.setEnabled(true);
        }

        EchoCancelerManager echoCancelerManager = EchoCancelerManager.getInstance();
        if (echoCancelerManager.isAvailable()) {
            echoCancelerManager.initAudioSource(mAudioRecord);
            echoCancelerManager.setEnabled(true);
        }

        if (saveToFiles) {
            // A null path means no file is written: mWavFile stays null and doRecord skips saving.
            String fullName = AppFilesHelper.deleteExternalAppFile("mic.wav");
            if (fullName != null) {
                try {
                    mWavFile = new WavFile(fullName, AudioSettings.CHANNEL_NUMBER, mAudioSettings.sampleRate, AudioSettings.AUDIO_FORMAT_BITS_PER_SAMPLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mSavedDataSize = 0;

        final int AState = mAudioRecord.getState();
        final int recState = mAudioRecord.getRecordingState();
        // On failure release still runs, so the state returns to IDLE and stopLock is notified.
        // startLock is not notified on this path, and haveRecordData stays false.
        if ((AState != AudioRecord.STATE_INITIALIZED) || recState == AudioRecord.RECORDSTATE_RECORDING) {
            TraceHelper.print("Failed start audio record");
            release();
            return;
        }

        TraceHelper.print();
        mAudioRecord.startRecording();
        mDoRecordTime = 0;
        mReadedBuffersCount = 0;
        doRecord();
    }


    private void doRecord() {
        long startTime = System.currentTimeMillis();
        mHaveRecordDataHolder.set(true);
        synchronized (startLock) {
            try {
                startLock.notify();
            } catch (Exception e) {
            }
        }
        // The loop ends when stopRecord has moved the state off RECORDING, or when the platform
        // record stops or loses initialization.
        while (isRecordingState() && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            int readedSize = mAudioRecord.read(mReadBuffer, 0, mAudioSettings.sampleSizeInBytes);
            // 10 * 1024 * 1024 = 10485760 bytes, about 327 s at 16 kHz mono 16-bit (32000
            // bytes/s). The check comes before the write, so the file can run over by up to one
            // chunk.
            final int MAX_RECORD_SIZE = 10 * 1024 * 1024;
            if ((mWavFile != null) && (readedSize > 0) && (mSavedDataSize < MAX_RECORD_SIZE)) {
                try {
                    mWavFile.write(mReadBuffer, 0, readedSize);
                    mSavedDataSize += readedSize;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A short or negative read ends recording. A positive short chunk is still saved to
            // the file but is never sent to the native side.
            if (readedSize < mAudioSettings.sampleSizeInBytes) {
                break;
            }

            //notify jni read data from recorder
            mReadedBuffersCount++;
            getJniManager().OnAudioRecordReady(mReadBuffer, 0, readedSize);
        }

        long curTime = System.currentTimeMillis();
        mDoRecordTime += (curTime - startTime);
        release();

    }

    /**
     * Order matters: stop and free the platform record, and null it so the next init does not
     * throw. Then close the file with its byte count and drop queued START_RECORD messages. Only
     * then set IDLE and notify stopLock.
     */
    private void release() {
        if (mAudioRecord != null) {
            mAudioRecord.setRecordPositionUpdateListener(null);
            if ((mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) && (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED)) {
                mAudioRecord.stop();

            }
            mAudioRecord.release();
            mAudioRecord = null;
        }

        if (mWavFile != null) {
            try {
                mWavFile.close(mSavedDataSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mWavFile = null;
        }
        mReadedBuffersCount = 0;
        mDoRecordTime = 0;
        mMessageSender.removeCommands(RecordCommand.START_RECORD);
        // Set after teardown, so a new startRecord cannot post a command while the old record is
        // still being freed.
        mRecordStateHolder.set(RecordState.IDLE);
        synchronized (stopLock) {
            try {
                stopLock.notify();
            } catch (Exception e) {
            }
        }

    }

    private JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    public enum RecordState {
        IDLE, RECORDING, STOPPING
    }

    private enum RecordCommand {
        START_RECORD
    }

}
