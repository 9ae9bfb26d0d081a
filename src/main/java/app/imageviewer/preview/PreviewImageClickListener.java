/*
 * Click handler that passes the captured activity, URI, name and MessageDialog to
 * PreviewImageActivity.Companion.requestStoragePermission. These values are fixed at construction,
 * so every click repeats the request with the same arguments.
 */
package app.imageviewer.preview;

import android.net.Uri;
import android.view.View;

import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import app.dialog.MessageDialog;
import okhttp.tracing.ClickTrace;

public final class PreviewImageClickListener implements View.OnClickListener {
    public final PreviewImageActivity activity;
    public final Uri uri;
    public final String name;
    public final MessageDialog listener;

    public PreviewImageClickListener(PreviewImageActivity activity, Uri uri, String name, MessageDialog listener) {
        this.activity = activity;
        this.uri = uri;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        PreviewImageActivity activity = this.activity;
        Uri uri = this.uri;
        String name = this.name;
        MessageDialog listener = this.listener;
        PreviewImageActivity.Companion companion = PreviewImageActivity.Companion;
        ClickTrace.onClickEnter(view);
        try {
            companion.requestStoragePermission(activity, uri, name, listener);
        } finally {
            // onClickExit sits in finally so that the trace enter and exit calls stay paired even
            // if requestStoragePermission throws.
            ClickTrace.onClickExit();
        }
    }
}
