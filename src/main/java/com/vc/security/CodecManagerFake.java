/*
 * Implements the codec helper as if nothing was found: the scan does nothing, lookups and mime
 * getters return null, and both support checks return false, so callers follow their no-codec
 * paths.
 */
package com.vc.security;

import android.media.MediaCodecInfo;

import com.vc.interfaces.ICodecHelper;

public class CodecManagerFake implements ICodecHelper {

	
	private static class SingletonHolder {
		public static final CodecManagerFake HOLDER_INSTANCE = new CodecManagerFake();
	}
	public static CodecManagerFake getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	@Override
	public void inquiryInstalledCodecList() {
	}

	@Override
	public MediaCodecInfo getEncoderByMime(String mine) {
		return null;
	}

	@Override
	public MediaCodecInfo getDecoderByMime(String mine) {
		return null;
	}

	@Override
	public boolean isEncodingSupported() {
		return false;
	}

	@Override
	public boolean isDecodingSupported() {
		return false;
	}

	@Override
	public String getEcoderMime() {
		return null;
	}

	@Override
	public String getDecoderMime() {
		return null;
	}

}
