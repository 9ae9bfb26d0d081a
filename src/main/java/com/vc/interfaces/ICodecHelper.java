/*
 * Declares codec discovery: the encoder and decoder sides each expose a supported flag, a MIME
 * type and a MediaCodecInfo lookup by MIME.
 */
package com.vc.interfaces;

import android.media.MediaCodecInfo;

public interface ICodecHelper {
    boolean isEncodingSupported();

    String getEcoderMime();

    MediaCodecInfo getEncoderByMime(final String mime);

    boolean isDecodingSupported();

    String getDecoderMime();

    MediaCodecInfo getDecoderByMime(final String mime);

    void inquiryInstalledCodecList();
}
