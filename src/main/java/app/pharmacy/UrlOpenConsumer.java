/*
 * Receives the URL emitted by the pharmacy fetch, opens it through AppUtils, and finishes the
 * activity afterwards when finishAfterOpen is set. PharmTypeClickListener creates it and passes
 * its solvirio flag as finishAfterOpen.
 */
package app.pharmacy;

import android.app.Activity;
import android.util.Log;

import app.common2.AppUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UrlOpenConsumer implements Consumer {
    public final PharmController owner;
    public final boolean finishAfterOpen;
    public final Activity activity;

    public UrlOpenConsumer(PharmController owner, boolean finishAfterOpen, Activity activity) {
        this.owner = owner;
        this.finishAfterOpen = finishAfterOpen;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        PharmController controller = this.owner;
        boolean finishAfterOpen = this.finishAfterOpen;
        Activity activity = this.activity;
        // The cast throws if the stream emits something other than a String, and the check below
        // rejects a null URL. Both failures happen outside the try block.
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(url, "url");
        // Exceptions from opening are logged and the activity stays open.
        try {
            AppUtils.openUrl(activity, url);
            if (finishAfterOpen) {
                activity.finish();
            }
        } catch (Exception e) {
            Log.e("UrlOpenConsumer", "Could not open URL", e);
        }
    }
}
