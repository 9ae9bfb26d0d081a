/*
 * Holds the preview size, pixel format and lens facing chosen for a camera, and works out from
 * them the byte length of one preview frame so that frame buffers of that length can be allocated.
 * INVALID is a shared placeholder with an unknown format and a buffer size of zero.
 */
package com.vc.hwlib.video;

import android.graphics.ImageFormat;
import android.hardware.Camera.CameraInfo;

public class CameraPreviewParameters {
	
	private final static boolean PRINT_LOG = false;
	
	private final static String TAG = CameraPreviewParameters.class.getSimpleName();

	public final VideoSize cameraImageSize;	
	public final int cameraImageFormat;
	public final int facing;
	public final int cameraBufferSize;
	
	public static final CameraPreviewParameters INVALID = new CameraPreviewParameters();
	
	
	public CameraPreviewParameters(VideoSize cameraImageSize, int cameraImageFormat, boolean facingFront) {

		this.cameraImageSize = cameraImageSize;
		this.cameraImageFormat = cameraImageFormat;
		// The boolean is stored as the matching CameraInfo facing constant.
		this.facing = facingFront ? CameraInfo.CAMERA_FACING_FRONT : CameraInfo.CAMERA_FACING_BACK;

		final int bitsPerPixel = ImageFormat.getBitsPerPixel(cameraImageFormat);
		// An invalid size, an unknown format or a format with no fixed bits per pixel all give a
		// buffer size of zero.
		if (!cameraImageSize.isValidSize() || cameraImageFormat == ImageFormat.UNKNOWN || bitsPerPixel <= 0) {
			this.cameraBufferSize = 0;
		} else {
			// Bytes are width times height times bits per pixel, divided by 8; for 640x480 NV21
			// (12 bits) that is 640*480*12/8 = 460800.
			this.cameraBufferSize = ((cameraImageSize.width * cameraImageSize.height * bitsPerPixel) / 8);
		}
	}
	
	private CameraPreviewParameters() {
		cameraImageSize = VideoSize.INVALID_SIZE;
		cameraImageFormat = ImageFormat.UNKNOWN;
		facing = CameraInfo.CAMERA_FACING_BACK;
		cameraBufferSize = 0;
	}
	
	public boolean isValid() {
		// Validity depends only on a non-null size and a known format; the buffer size is not
		// checked here.
		return (cameraImageSize != null && cameraImageFormat > ImageFormat.UNKNOWN);
	}

	public byte[] allocateCameraFrameBuffer() {
		byte[] cameraDataBuffer = null;
		// When the buffer size is zero this returns null, so callers must handle a missing buffer.
		if (cameraBufferSize > 0) {
			cameraDataBuffer = new byte[cameraBufferSize];
		}
		
		return cameraDataBuffer;
	}
	
	@Override
	public String toString() {
		return ("CameraPreviewParameters [format=" + cameraImageFormat + ", previewSize=" + cameraImageSize + "]");
	}
}
