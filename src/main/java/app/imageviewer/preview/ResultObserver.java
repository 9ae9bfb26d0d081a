/*
 * For each emitted URI, ends the activity successfully: the URI becomes the data of a new Intent
 * returned with RESULT_OK.
 */
package app.imageviewer.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import java.util.Objects;

public final class ResultObserver implements Observer {
    public final PreviewImageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Uri uri = (Uri) obj;
        Activity activity = this.activity;
        // A null URI throws here, so the activity never finishes with RESULT_OK and empty data.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "it");
        PreviewImageActivity.Companion companion = PreviewImageActivity.Companion;
        Objects.requireNonNull(activity);
        Intent intent = new Intent();
        intent.setData(uri);
        // setResult runs before finish so that this result reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public ResultObserver(PreviewImageActivity activity) {
        this.activity = activity;
    }
}
