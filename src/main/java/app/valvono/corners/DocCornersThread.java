/*
 * Background HandlerThread that finds document corners in camera preview frames and posts each
 * result to the main thread. It casts itself to DocumentScanner to reach the session factory,
 * session and corners mapper, so any subclass that is not a DocumentScanner fails with a
 * ClassCastException. Once the looper is ready, it opens a processing session and publishes
 * workerHandler under the thread's monitor, calling notifyAll. Messages with what 0 quit the
 * looper. A what found in requestIds marks a Frame to process. Any other message is left
 * unhandled. The session is released when the loop ends.
 */
package app.valvono.corners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.renletix.obnetec.alvizo.camera.DocumentScanner;
import com.renletix.obnetec.alvizo.camera.FrameResultPoster;

import com.alvizo.imagesdk.ImageProcessing;
import com.alvizo.imagesdk.MetaImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Objects;

import timber.log.Timber;

import docprocessing.DocProcessingSession;

public abstract class DocCornersThread extends HandlerThread {

	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	public final HashSet<Integer> requestIds = new HashSet<>();
	public Handler workerHandler = null;

	public DocCornersThread() {
		super("FindDocCornersThread");
	}

	@Override
	public final void onLooperPrepared() {
		super.onLooperPrepared();

		final DocumentScanner scanner = (DocumentScanner) this;
		// The session is created on this thread before workerHandler exists, so no frame can
		// arrive without a session.
		scanner.session = scanner.sessionFactory.createSession(false);

		final Handler.Callback callback = new Handler.Callback() {
			@Override
			public final boolean handleMessage(final Message msg) {
				final int what = msg.what;
				if(what == 0) {
					// quit returns false when the thread has no looper; in that case the thread is
					// interrupted instead.
					if(!DocCornersThread.this.quit()) {
						DocCornersThread.this.interrupt();
					}
					return true;
				}
				if(DocCornersThread.this.requestIds.contains(what)) {
					final DocumentScanner scannerThread = (DocumentScanner) DocCornersThread.this;
					Objects.requireNonNull(scannerThread);
					final DocumentScanner.Frame frame = (DocumentScanner.Frame) msg.obj;
					final DocProcessingSession session = scannerThread.session;
					final ImageProcessing processing = session.processing;
					final Bundle params = session.extras;

					// Only NV21 (17) and YUY2 (20) frames can be wrapped in a YuvImage
					final int format = frame.format;
					YuvImage image;
					if(format != 17 && format != 20) {
						image = null;
					} else {
						image = new YuvImage(frame.data, frame.format, frame.size.x, frame.size.y, null);
					}

					Bitmap bitmap;
					if(image == null) {
						bitmap = null;
					} else {
						final ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// Compressing the whole frame rectangle to JPEG at quality 100 and
						// decoding it again turns the YUV buffer into a Bitmap.
						image.compressToJpeg(new Rect(0, 0, frame.size.x, frame.size.y), 100, stream);
						bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
					}

					if(bitmap == null) {
						Timber.tag("SequentialThread")
								.log(3, "Cannot decode northwind_ic_camera_enabled preview frame buffer");
					} else {
						Objects.requireNonNull(processing);
						final Bitmap.Config config = bitmap.getConfig();
						final Bitmap.Config argbConfig = Bitmap.Config.ARGB_8888;
						// Bitmaps in any other config are copied into a mutable ARGB_8888 bitmap
						// before being wrapped in a MetaImage.
						final Bitmap source = config != argbConfig ? bitmap.copy(argbConfig, true) : bitmap;
						try {
							final MetaImage metaImage = new MetaImage(source);
							// Both flags are set to true before each call, so a false value read
							// afterwards comes from this call.
							params.putBoolean("check-geometry", true);
							params.putBoolean("distortion-checked", true);
							frame.corners = processing.b(metaImage, params);
							// Status: 1 smart crop off, 2 geometry check failed, 3 distortion check failed
							frame.status = 0;
							// The smart-crop flag is checked first. When it is off, the corners
							// are dropped and status is 1, whatever the other two flags say.
							if(!params.getBoolean("isSmartCropMode")) {
								frame.corners = null;
								frame.status = 1;
							} else if(!params.getBoolean("check-geometry")) {
								frame.status = 2;
							} else if(!params.getBoolean("distortion-checked")) {
								frame.status = 3;
							}
						} catch (final Throwable e) {
							Timber.tag("SequentialThread").log(6, "DocImage SDK internal error");
							Timber.tag("SequentialThread").log(6, e);
						}
					}

					// Only status 0 maps the detected corners; every other status maps null
					// instead.
					if(frame.status == 0) {
						frame.mappedCorners = scannerThread.cornersMapper.map(frame.corners);
					} else {
						frame.mappedCorners = scannerThread.cornersMapper.map(null);
					}

					final FrameResultPoster poster = new FrameResultPoster(scannerThread, frame);
					// The result is delivered on the main looper, not on this worker thread.
					DocCornersThread.this.mainHandler.post(poster);
					return true;
				}

				// Returning false lets Handler fall back to its own handleMessage.
				return false;
			}
		};

		final Handler workerHandler = new Handler(this.getLooper(), callback);
		// Assigning and notifying under this object's lock lets a thread waiting on it see
		// workerHandler once it is set.
		synchronized (this) {
			this.workerHandler = workerHandler;
			this.notifyAll();
		}
	}

	@Override
	public final void run() {
		try {
			super.run();
		} finally {
			// Runs even if the loop throws, so the session is released and cleared exactly when it
			// exists.
			final DocumentScanner scanner = (DocumentScanner) this;
			final DocProcessingSession session = scanner.session;
			if (session != null) {
				session.release();
				scanner.session = null;
			}
		}
	}
}
