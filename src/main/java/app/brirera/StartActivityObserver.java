/*
 * For each non-null string, starts the activity described by the intent Analytics.buildIntent
 * returns for that string, with the observing activity as context.
 */
package app.brirera;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import app.common2.Analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class StartActivityObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        String text = (String) o;
        Context context = this.activity;
        // A null string throws here, and nothing is started.
        Intrinsics.checkNotNullExpressionValue(text, "it");
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(context);
        context.startActivity(Analytics.buildIntent(text));
    }

    public StartActivityObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
