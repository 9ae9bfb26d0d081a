/*
 * Keeps the uri and title of a preview through the asynchronous permission request, then acts on
 * the single granted flag once the answer arrives.
 */
package app.imageviewer.preview;

import android.net.Uri;

import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import app.common2.PermissionsManager;

/**
 * Result of the storage permission request: granted shows the image, denied goes to the
 * activity's denial handling.
 */
public final class StoragePermissionCallback implements PermissionsManager.PermissionResultCallback {
    public final PreviewImageActivity activity;
    public final Uri uri;
    public final String previewTitle;

    public StoragePermissionCallback(PreviewImageActivity activity, Uri uri, String previewTitle) {
        this.activity = activity;
        this.uri = uri;
        this.previewTitle = previewTitle;
    }

    @Override
    public final void onResult2(boolean permissionGranted) {
        if (permissionGranted) {
            // The uri and title stored at construction reach the view model together.
            activity.getUriViewModel().showContent(uri, previewTitle);
        } else {
            // No retry happens here, and the uri is not used.
            activity.handlePermissionDenied();
        }
    }
}
