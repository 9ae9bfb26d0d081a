/*
 * Observes URL strings on the refund topic selection screen and opens each one with an ACTION_VIEW
 * intent, letting the system choose an app that handles the URI.
 */
package app.mitefen.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public OpenUrlObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        // A null string throws here, before Uri.parse is reached.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str));
        // startActivity throws ActivityNotFoundException when no installed app handles the parsed
        // URI.
        refundRequestTopicSelectionActivity.startActivity(intent);
    }
}
