/*
 * Routes activity results back to a CallbackActivity, and only request 462 with RESULT_OK does
 * anything. createImageFile must run before the result arrives, because onResult reads the path it
 * saves in pendingPath. When callbackTarget is set, the saved image opens in PreviewImageActivity
 * through the activity that callback holds. Otherwise the image's file uri goes to
 * imageCaptureCallback. All other request codes are dropped.
 */
package app.documents2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.callback2.MultiTypeCallback;
import app.common2.TempFileCache;
import app.navigation3.ActivityResultListener;
import app.navigation3.CallbackActivity;

import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import java.io.File;

/**
 * Handles {@link AppointmentFilesActivity} result from startActivityForResult
 */
public final class AppointmentFilesResultHandler implements ActivityResultListener {
	public final CallbackActivity host;
	public ResultCallback callbackTarget;
	/**
	 * Set only by createImageFile and read by onResult, so it stays null until an image file has
	 * been created.
	 */
	public String pendingPath;
	/** Receives the captured image's uri once the camera returns. */
	public kotlin.jvm.functions.Function1<? super Uri, kotlin.Unit> imageCaptureCallback;

	/** A new image file in the app's pictures folder for the camera to write; its path waits in pendingPath. */
	public final File createImageFile() throws java.io.IOException {
		File dir = host.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
		// createTempFile inserts random characters between the prefix and ".jpg", so two calls in
		// the same millisecond still get different files. When the external pictures folder is
		// unavailable (null), the file goes in the cache folder.
		File image = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir != null ? dir : host.getCacheDir());
		pendingPath = image.getAbsolutePath();
		return image;
	}

	public AppointmentFilesResultHandler(
			final CallbackActivity host,
			final TempFileCache religionDefaultHolder) {
		this.host = host;
	}

	@Override
	public final void onResult(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
			case 132:
				// ignoring
				break;
			case 462:
				// The callbackTarget check makes the two branches exclusive: a set callbackTarget
				// always takes the preview path, even when imageCaptureCallback is set too.
				if (resultCode == Activity.RESULT_OK && callbackTarget == null && imageCaptureCallback != null && pendingPath != null) {
					imageCaptureCallback.invoke(Uri.fromFile(new File(pendingPath)));
				} else if (resultCode == Activity.RESULT_OK && callbackTarget != null) {
					// the callback holds the activity that registered it
					AppointmentFilesActivity activity =
							(AppointmentFilesActivity) ((MultiTypeCallback) callbackTarget).target;
					// Takes a local copy so the null check and the uri both use the same value.
					String path = pendingPath;
					if (path != null) {
						Uri uri = Uri.fromFile(new File(path));
						// The preview's own result returns to the activity under request code 105,
						// not to this handler.
						activity.startActivityForResult(
								PreviewImageActivity.Companion.createIntent(activity, uri,
										activity.getViewModel().getCustomerFirstName()),
								105);
					} else {
						// This shows an error instead of a preview when no image file was created
						// before the result came back.
						activity.getViewModel().showTechnicalError("Uri null");
					}
				}
				break;
			default:
				// ignore
				break;
		}
	}

	public interface ResultCallback {
	}
}
