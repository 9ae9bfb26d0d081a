/*
 * Wraps an Android MediaCodec as a non-blocking video encoder that takes one raw frame per call
 * and returns whatever encoded output is ready. The expected order is init to record the settings,
 * then setMediaFormat, which through reinit creates the codec, binds it to the calling thread,
 * configures and starts it, then repeated convert calls, with setBitrate and requestKeyFrame as
 * runtime adjustments. release tears everything down so the sequence can start again.
 */
package com.vc.hwlib.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class VideoEncoder implements ICodecInterface {

	/**
	 * Codec type passed to init, used by setMediaFormat as the MIME type.
	 */
	private String mTag;
	
	private final String CODEC_TAG = VideoEncoder.class.getSimpleName();
	
	private static final boolean PRINT_LOG = false;
	
	private String mName;
	private int mProfile;
	private int mLevel;
	private int mColor;
	private MediaCodec mCodec;
	private ByteBuffer[] mInputBuffers;
	private ByteBuffer[] mOutputBuffers;
	private MediaCodec.BufferInfo mOutputBufferInfo;
	/**
	 * Starts true so the first queued frame is flagged as a key frame; afterwards it mirrors the
	 * last dequeued output buffer.
	 */
	private boolean mKeyFrame = true;
	/**
	 * Set by reinit and cleared by release; while set, checkOnMediaCodecThread rejects every other
	 * thread.
	 */
	private Thread mediaCodecThread;
	private byte[] mJniInputData;
	private byte[] mJniOutputData;
	private long mInputTimeStamp = 0;
	private long mOutputTimeStamp = 0;
	
	@Override
	public long getInputTimeStamp() {
		return mInputTimeStamp;
	}
	
	@Override
	public long getOutputTimeStamp() {
		return mOutputTimeStamp;
	}
	
	@Override
	public boolean init(String codecName,String codecType,int profile,int level,int colorFormat){
		// Frees any running codec first so a repeated init never leaks one; the codec itself is
		// created later by reinit.
		release();
		mName = codecName;
		mTag = codecType;
		mProfile = profile;
		mLevel = level;
		mColor = colorFormat;
		return true;
	}

	@Override
	public void release(){
		mInputBuffers = null;
		mOutputBuffers = null;
		if(mCodec != null){
			try {
				// Queues an empty end-of-stream buffer if one is free without waiting, then stops;
				// on a codec that was never started these calls throw IllegalStateException,
				// caught so release still runs.
				int mInputBufferIndex = mCodec.dequeueInputBuffer(0);
				if(mInputBufferIndex >= 0){
					mCodec.queueInputBuffer(mInputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
	            }
				mCodec.stop();
			} catch (IllegalStateException e) {
				// The codec was created but never started, so only release applies.
				if(PRINT_LOG)Log.d(CODEC_TAG,"mCodec["+mName+"] was not started.");
			}
			mCodec.release();
		}
		mJniInputData = null;
		mJniOutputData = null;
		mCodec = null;
		mOutputBufferInfo = null;
		mediaCodecThread = null;
		if(PRINT_LOG)Log.d(CODEC_TAG,"mCodec["+mName+"] released.");
	}

	@SneakyThrows
	@Override
	public void reinit() {
		// init releases the current codec and keeps the stored settings, so this rebuilds from
		// scratch with the same parameters.
		init(mName,mTag,mProfile,mLevel,mColor);
		mediaCodecThread = Thread.currentThread();
        // createByCodecName declares IOException; SneakyThrows rethrows it unchecked.
        mCodec = MediaCodec.createByCodecName(mName);
        mOutputBufferInfo = new MediaCodec.BufferInfo();
        if(PRINT_LOG)Log.d(CODEC_TAG,"mCodec["+mName+"] initiated = " + (mCodec != null));
	}
	
	@Override
	public boolean setBitrate(int kbs){
		checkOnMediaCodecThread();
		if(PRINT_LOG)Log.d(CODEC_TAG,"setBitrate["+mName+"] = " + kbs);
		Bundle bitrate = new Bundle();
		// Uses 1024 per kilobit, e.g. 500 gives 512000 bits per second, whereas setMediaFormat
		// multiplies by 1000.
		bitrate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, kbs*1024);
		mCodec.setParameters(bitrate);
		return true;
	}
	
	@Override
	public boolean requestKeyFrame(){
		checkOnMediaCodecThread();
		mKeyFrame = true;
		Bundle keyFrame = new Bundle();
		keyFrame.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
		mCodec.setParameters(keyFrame);
		if(PRINT_LOG)Log.d(CODEC_TAG,"requestKeyFrame["+mName+"]");
		return true;
	}
	
	@Override
	public int convert(byte []src,byte []dst,long scr){
		checkOnMediaCodecThread();
		int output = 0;
		ByteBuffer inputBuffer,outputBuffer;
		// Zero timeouts here and for output keep convert from blocking: with no free input buffer
		// the frame is skipped, and with no ready output 0 is returned.
		int inputBufferIndex = mCodec.dequeueInputBuffer(0);
		// Microseconds from the monotonic clock, used as this frame's presentation time.
		mInputTimeStamp = System.nanoTime() / 1000;
		if(PRINT_LOG)Log.d(CODEC_TAG,"input timestamp = " + mInputTimeStamp + " ,codec = " + mName);
		if (inputBufferIndex >= 0) {
			try {
				inputBuffer = mInputBuffers[inputBufferIndex];
				((Buffer) inputBuffer).clear();
	        	inputBuffer.put(src, 0, src.length);
				mCodec.queueInputBuffer(inputBufferIndex, 0, src.length, mInputTimeStamp ,mKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
				if(PRINT_LOG)Log.d(CODEC_TAG,"Input Data["+mName+"] = " + src.length);
			} catch (Exception E){
				E.printStackTrace();
				throw new RuntimeException();
			}
		}
        int outputBufferIndex = mCodec.dequeueOutputBuffer(mOutputBufferInfo, 0);
        // Read even when nothing was dequeued, in which case it keeps the value from the last
        // filled BufferInfo.
        mOutputTimeStamp = mOutputBufferInfo.presentationTimeUs;
        if(PRINT_LOG)Log.d(CODEC_TAG,"output timestamp = " + mOutputTimeStamp + " ,codec = " + mName);
        if (outputBufferIndex >= 0) {
        	try {
	        	// Follows the encoder's own flag, so once a requested key frame comes out, later
	        	// inputs are queued without the flag.
	        	mKeyFrame = (mOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME;
	        	outputBuffer = mOutputBuffers[outputBufferIndex];        	
	        	output = mOutputBufferInfo.size;
	        	((Buffer) outputBuffer).position(mOutputBufferInfo.offset);
	        	// dst must hold at least size bytes, or the exception is rethrown as a
	        	// RuntimeException.
	        	outputBuffer.get(dst, 0, output);
				if(PRINT_LOG)Log.d(CODEC_TAG,"Output Data["+mName+"] = " + output + ",is key frame = " + mKeyFrame);
				((Buffer) outputBuffer).position(mOutputBufferInfo.offset);
				mCodec.releaseOutputBuffer(outputBufferIndex, false);
			} catch (Exception E) {
				E.printStackTrace();
				throw new RuntimeException();
			}
        } else {
        	if(outputBufferIndex==MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        		// The cached array is stale after this signal, so it is refetched; this call
        		// returns no data.
        		mOutputBuffers = mCodec.getOutputBuffers();
        		if(PRINT_LOG)Log.d(CODEC_TAG,"Output buffers changed for " + mName);
            } else if (outputBufferIndex==MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
                // Subsequent data will conform to new format.
            	if(PRINT_LOG)Log.d(CODEC_TAG,"Codec format changed for " + mName);
            }
        }
		return output;
	}

	@Override
	public void setMediaFormat(int width,int height,int framerate,int bitrate){
		reinit();
		// Width times height times 3/2 bytes, e.g. 640x480 gives 460800.
		mJniInputData = new byte[width * height * 3/2];
		mJniOutputData = new byte[width * height * 3/2];
		MediaFormat format = new MediaFormat();
		format.setString(MediaFormat.KEY_MIME, mTag);
		format.setInteger(MediaFormat.KEY_WIDTH,width);
		format.setInteger(MediaFormat.KEY_HEIGHT,height);
		format.setInteger(MediaFormat.KEY_FRAME_RATE,framerate);
		// The interval is in seconds, so 180 seconds between scheduled key frames; requestKeyFrame
		// forces one sooner.
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1 * 60 * 3);
		format.setInteger(MediaFormat.KEY_BIT_RATE,bitrate * 1000);
		format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, width*height*3/2);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColor);
		// -1 leaves profile, and level below, to the codec's default.
		if(-1 != mProfile)
			format.setInteger(MediaFormat.KEY_PROFILE, mProfile);
		if(-1 != mLevel)
			format.setInteger(MediaFormat.KEY_LEVEL, mLevel);
		format.setInteger(MediaFormat.KEY_BITRATE_MODE,MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
		mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		mCodec.start();
		 // Cached because convert indexes these arrays with dequeued buffer indices.
		 mInputBuffers = mCodec.getInputBuffers();
	     mOutputBuffers = mCodec.getOutputBuffers(); 
	     if(PRINT_LOG)Log.d(CODEC_TAG,"initInputMediaFormat["+mName+"] width = " + format.getInteger(MediaFormat.KEY_WIDTH) + " ,height = " + format.getInteger(MediaFormat.KEY_HEIGHT) + " ,bitrate = " + format.getInteger(MediaFormat.KEY_BIT_RATE) + " ,colorfmt = " + format.getInteger(MediaFormat.KEY_COLOR_FORMAT) + " ,framerate = " + format.getInteger(MediaFormat.KEY_FRAME_RATE));
	}
	
	@Override
	public void setMediaFormat(MediaFormat format){
		// The caller's format is used unchanged; only width and height are read, to size the data
		// arrays.
		reinit();
		int width = format.getInteger(MediaFormat.KEY_WIDTH);
		int height = format.getInteger(MediaFormat.KEY_HEIGHT);
		mJniInputData = new byte[width * height * 3/2];
		mJniOutputData = new byte[width * height * 3/2];
		mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		mCodec.start();
		 mInputBuffers = mCodec.getInputBuffers();
	     mOutputBuffers = mCodec.getOutputBuffers(); 
	     if(PRINT_LOG)Log.d(CODEC_TAG,"initInputMediaFormat["+mName+"] = " + format.toString());
	}

	@Override
	public byte[] getInputData() {
		return mJniInputData;
	}

	@Override
	public byte[] getOutputData() {
		return mJniOutputData;
	}

	@Override
	public boolean isKeyFrame() {
		return mKeyFrame;
	}

	private void checkOnMediaCodecThread() {
		if (mediaCodecThread != null ) {
			// Compares thread IDs; with no bound thread, before reinit or after release, any
			// caller passes.
			if (mediaCodecThread.getId() != Thread.currentThread().getId()) {
				throw new RuntimeException("MediaCodecVideoEncoder previously operated on " + mediaCodecThread +" but is now called on " + Thread.currentThread());
			}
		}
	}
}
