/*
 * Opens each emitted URL in ZaldaRoWebViewActivity, passing it under the url extra, and then
 * finishes the current screen.
 */
package app.zaldaro.observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;
import com.renletix.obnetec.ui.zaldaro.webview.view.ZaldaRoWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewRedirectObserver implements Observer<String> {

    public final ZaldaRoActivity activity;

    public WebViewRedirectObserver(ZaldaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String url) {
        Intrinsics.checkNotNullExpressionValue(url, "it");
        Intent intent = new Intent(activity, ZaldaRoWebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        // Finishing removes this activity from the back stack, so back from the web view does not
        // return here.
        activity.finish();
    }
}
