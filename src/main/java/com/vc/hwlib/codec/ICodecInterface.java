/*
 * Operations of a frame codec wrapper: settings and format setup, per-frame convert with
 * timestamps and key-frame state, runtime bitrate and key-frame control, and release.
 */
package com.vc.hwlib.codec;

import android.media.MediaFormat;

public interface ICodecInterface {
	public boolean init(String codecName,String codecType,int profile,int level,int colorFormat);
	public void release();
	public boolean setBitrate(int kbs);
	public boolean requestKeyFrame();
	public int convert(byte []src,byte []dst,long scr);
	public void setMediaFormat(int width,int height,int framerate,int bitrate);
	public void setMediaFormat(MediaFormat format);
	public byte[] getInputData();
	public byte[] getOutputData();
	public boolean isKeyFrame();
	public void reinit();
	public long getInputTimeStamp();
	public long getOutputTimeStamp();
}
