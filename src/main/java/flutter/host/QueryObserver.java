/*
 * Hands each emitted string to AppUtils.dialPhoneWithFallback together with the host activity and
 * a CallbackDispatcher built from the activity and the value 15.
 */
package flutter.host;

import androidx.lifecycle.Observer;

import app.dispatch2.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.common2.AppUtils;

import java.util.Objects;

public final class QueryObserver implements Observer<String> {
    public final BaseFlutterSingleFragmentActivity request;

    public QueryObserver(BaseFlutterSingleFragmentActivity activity) {
        this.request = activity;
    }

    @Override
    public final void onChanged(String str) {
        BaseFlutterSingleFragmentActivity baseFlutterSingleFragmentActivity = this.request;
        // A null string throws here before the activity is used.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Objects.requireNonNull(baseFlutterSingleFragmentActivity);
        AppUtils.dialPhoneWithFallback(baseFlutterSingleFragmentActivity, str, new CallbackDispatcher(baseFlutterSingleFragmentActivity, 15));
    }
}
