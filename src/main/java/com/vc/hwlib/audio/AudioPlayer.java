/*
 * Streams 16-bit mono PCM chunks from the native layer into an Android AudioTrack, and can also
 * copy them to a WAV file. runPlayer marks the state PLAYING, picks the settings for the rate,
 * gives the native side the buffer size, rebuilds the track and pulls data once. loadNewAudioData
 * is then called again to drain every chunk the native side returns, and it notifies the periodic
 * listener after each run. stopPlayer releases the track and the file and returns to IDLE. Fields
 * are plain, with no synchronization.
 */
package com.vc.hwlib.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.vc.app.App;
import com.vc.interfaces.observer.OnPeriodicEventListener;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.convertvalues.Numbers;
import com.vc.utils.file.AppFilesHelper;
import com.vc.utils.file.WavFile;

import java.io.IOException;

public class AudioPlayer {
	/**
	 * Each native chunk starts with a 4-byte length that Numbers.byteArrayToInt reads; the PCM
	 * bytes begin after it.
	 */
	public static final int AUDIO_DATA_OFFSET = 4;
	private final static String TAG = AudioPlayer.class.getSimpleName();
	private final static boolean PRINT_LOG = false;
	
    private AudioTrack 			mAudioTrack = null;
    private WavFile 			mWavFile = null;
    /**
     * Counts the sample-size units queued since the track was created. It is compared with the
     * playback head to find how many units are still unplayed.
     */
    private int 				addedBuffersCount = 0;
    private boolean 			mSaveToFile = false;
    private AudioSettings 		mAudioSettings;
    private PlaybackState 		mPlaybackState = PlaybackState.IDLE;
    
    private int mAudioCallbackRunCount = 0;
    private int mLoadAudioDataCount = 0;
    /**
     * mExtraLoopCount adds, for each run, the chunks beyond the first. mLoopCount adds all chunks.
     */
    private int mExtraLoopCount = 0;
    private int mLoopCount = 0;
    private long mLoadAudioDataTime = 0;
    private final OnPeriodicEventListener mOnPeriodicEventListener;
	
	AudioPlayer(OnPeriodicEventListener onPeriodicEventListener) {
		mOnPeriodicEventListener = onPeriodicEventListener;
	}
	
	/****************************************** public methods **************************************/
	public boolean isIdleState() {
		return mPlaybackState == PlaybackState.IDLE;
	}

	public boolean isPlayingState() {
		return mPlaybackState == PlaybackState.PLAYING;
	}
	/**
	 * The state is set to PLAYING before loadNewAudioData, which does nothing in any other state.
	 */
	public void runPlayer(boolean saveToFile, int frequency) {
		if (isPlayingState())
			throw new IllegalStateException("Try to start player in invalid state");
		mPlaybackState = PlaybackState.PLAYING;
		mSaveToFile = saveToFile; 
		
		mAudioSettings = AudioSettings.getSettingsForRate(frequency);
		// The native side learns the buffer size before the track exists and before any data is
		// requested.
		getJniManager().SetAudioPlayerMinBufferSize(mAudioSettings.audioPlayerBufferSizeInBytes);
		createPlayer();
		
		mAudioCallbackRunCount = 0;
		mLoadAudioDataCount = 0;
		mLoadAudioDataTime = 0;
		mExtraLoopCount = 0;
		mLoopCount = 0;
		
		loadNewAudioData();
	}

	public void stopPlayer() {
		destroyPlayer();
		mPlaybackState = PlaybackState.IDLE;
		
		mAudioCallbackRunCount = 0;
		mLoadAudioDataCount = 0;
		mLoadAudioDataTime = 0;
		mExtraLoopCount = 0;
		mLoopCount = 0;
	}

	/****************************************** private methods **************************************/
    private void initAudioTrack() {
    	if (App.getConfig().isShowAudioRenderCallbacks) {
    		Log.i(TAG, "initAudioTrack. sample size in frames = " + mAudioSettings.sampleSizeInFrames + " audio buffer size = " + mAudioSettings.sampleSizeInBytes);
    	}
    	// createPlayer calls destroyPlayer first, so this throws only if a track is left over some
    	// other way.
    	if (mAudioTrack != null) {
    		throw new IllegalStateException("AudioTrack already exist!");
    	}
        mAudioTrack = new AudioTrack(AudioSettings.getAudioPlayerStream(), 
        		mAudioSettings.sampleRate, 
    			AudioFormat.CHANNEL_OUT_MONO, 
    			AudioFormat.ENCODING_PCM_16BIT, 
    			mAudioSettings.audioPlayerBufferSizeInBytes, 
    			AudioTrack.MODE_STREAM);
        if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
        	throw new IllegalStateException("Filed init AudioTrack. " + mAudioSettings);
        } else {
        	WavFile wavFile = null;
        	if (mSaveToFile) {
        		// If no path comes back, or WavFile throws, mWavFile stays null and playback goes
        		// on without recording.
        		String filePath = AppFilesHelper.deleteExternalAppFile("received.wav");
        		if (filePath != null) {
					try {
						wavFile = new WavFile(filePath, AudioSettings.CHANNEL_NUMBER, mAudioSettings.sampleRate, AudioSettings.AUDIO_FORMAT_BITS_PER_SAMPLE);
					} catch (IOException e) {
						e.printStackTrace();
					}
        		}
        	}
        	mWavFile = wavFile;
        }
    }
    
    private void destroyPlayer() {
    	if (mAudioTrack != null) {
    		// The callback is cleared first. stop is called only on an initialized track that is
    		// not already stopped, and release runs in every case.
    		mAudioTrack.setPlaybackPositionUpdateListener(null);
    		if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
    			int playState = mAudioTrack.getPlayState();
    			if (playState != AudioTrack.PLAYSTATE_STOPPED) {
    				mAudioTrack.stop();
    			}
    		}
    		mAudioTrack.release();
    		mAudioTrack = null;
    	}
    	if (mWavFile != null) {
			try {
				mWavFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
    		mWavFile = null;
    	}
    }
    
    
    private void createPlayer() {
    	destroyPlayer();
    	initAudioTrack();
    	// The head position and addedBuffersCount are both reset here, so the backlog computed in
    	// loadNewAudioData starts from zero.
    	mAudioTrack.setPlaybackHeadPosition(0);
        mAudioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
        addedBuffersCount = 0;
        if (!isPlayingState()) {
        }
    }
    
    public void loadNewAudioData() {
    	if (isPlayingState()) {
    		int localExtraLoopCount = 0;
    		mAudioCallbackRunCount++;
    		long time = System.currentTimeMillis();
    		// Local copies keep one track and one file in use for the whole drain loop.
    		AudioTrack audioTrack = mAudioTrack;
    		WavFile wavFile = mWavFile;
    		if (audioTrack != null) {
    			int renderState = audioTrack.getState();
    			if (renderState != AudioTrack.STATE_UNINITIALIZED) {
    				if (App.getConfig().isShowAudioRenderCallbacks) {
    					Log.i(TAG, "Run add audio data. Render state = " + renderState + " sample size in frames = " + mAudioSettings.sampleSizeInFrames + " sample size in bytes = " + mAudioSettings.sampleSizeInBytes);
    				}
    				
    				while (isPlayingState()) {
						// The argument is units queued minus units played. Example: 10 added with
						// the head at 3 × sampleSizeInFrames frames gives 7. A null result means
						// no more data and ends the loop.
						byte[] audioData = getJniManager().GetAudioData(addedBuffersCount - (audioTrack.getPlaybackHeadPosition() / mAudioSettings.sampleSizeInFrames));
						if (audioData == null) {
    						break;
    					} else {
    						localExtraLoopCount++;
    					}
    					
						int sampleCount = Numbers.byteArrayToInt(audioData);
						// Example with sampleSizeInBytes 160: a 324-byte array with header 320
						// passes. A header of 330 fails, because it is not a multiple of 160 and
						// exceeds the 320 bytes after the header.
						if (sampleCount <= 0 || sampleCount % mAudioSettings.sampleSizeInBytes != 0 || sampleCount > audioData.length - AUDIO_DATA_OFFSET) {
							throw new IllegalArgumentException("" + sampleCount);
						}
						addedBuffersCount += sampleCount / mAudioSettings.sampleSizeInBytes ;    					
						
						
						int state = audioTrack.getPlayState();
						switch (state) {
							// A stopped track is started on the first chunk. If playback was
							// stopped meanwhile, the method returns at once and skips the time
							// accounting and the listener call.
							case AudioTrack.PLAYSTATE_STOPPED: {
								if (isPlayingState()) {
									audioTrack.play();
									break;
								}
								return;
							}
							case AudioTrack.PLAYSTATE_PAUSED:
							case AudioTrack.PLAYSTATE_PLAYING: {
								break;
							}
							// In any other play state this chunk is not written, and the loop
							// fetches the next one.
							default: {
								continue;
							}
						} 
						
    					if (App.getConfig().isShowAudioRenderCallbacks) {
    						Log.i(TAG, "add fo play " + sampleCount + " bytes. buffer size = " + audioData.length);
    					}
    					mLoadAudioDataCount++;
    					if (wavFile != null) {
							// WAV write failures are ignored so that playback continues.
							try {
								wavFile.write(audioData, AUDIO_DATA_OFFSET, sampleCount);
							} catch (IOException ignored) {
							}
    					}
						audioTrack.write(audioData, AUDIO_DATA_OFFSET, sampleCount);
    				}
	    			if (App.getConfig().isShowAudioRenderCallbacks) {
	    				Log.i(TAG, "all available audio data loaded to render");
	    			}
    			}
    		}
    		mLoadAudioDataTime += System.currentTimeMillis() - time;
    		int localSubLoopCount = 0; 
    		// Example: 3 chunks in one run add 2 to mExtraLoopCount and 3 to mLoopCount. A run
    		// with 0 or 1 chunks adds nothing to mExtraLoopCount.
    		if (localExtraLoopCount == 1) {
    			localSubLoopCount = 0;
    		} else if (localExtraLoopCount > 1) {
    			localSubLoopCount = localExtraLoopCount - 1;
    		}
    		mExtraLoopCount += localSubLoopCount;
    		mLoopCount += localExtraLoopCount;
    		
    		// The listener is called after every run while PLAYING, even one that found no data.
    		mOnPeriodicEventListener.onPeriodicNotification();
    	}
    }
    
    private JniMethodConvention getJniManager() {
    	return App.getManagers().getAppLogic().getJniManager();
    }
    
    public enum PlaybackState
    {
    	IDLE,
    	PLAYING
    }

}
