/*
 * Logs and then starts PelriTixActivity with a plain startActivity call, so no result comes back
 * to EvroNoActivity.
 */
package app.evrono.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.params.TriajIntentArgs;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
/**
 * Opens PelriTixActivity in triage mode with the emitted arguments.
 */
public final class EvroNoPelriTixNavigator implements Observer {
    public final EvroNoActivity activity;

    public EvroNoPelriTixNavigator(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        TriajIntentArgs triajIntentArgs = (TriajIntentArgs) obj;
        Context context = this.activity;
        // A null argument object throws NullPointerException before anything is logged or started.
        Intrinsics.checkNotNullExpressionValue(triajIntentArgs, "it");
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        context.getClass();
        Timber.tag("EvroNoActivity").log(Log.INFO, "Navigating to service guide - Triaj page");
        Intent intent = new Intent(context, PelriTixActivity.class);
        intent.putExtra("e_triaj_args", triajIntentArgs);
        // The e_is_triaj flag is always true on this path; the receiver tells triage launches
        // apart only by this extra.
        intent.putExtra("e_is_triaj", true);
        context.startActivity(intent);
    }
}
