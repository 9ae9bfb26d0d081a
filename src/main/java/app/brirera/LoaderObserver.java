/*
 * Passes each Boolean event straight to the activity's loaderManager through setVisible, so true
 * shows the loader and false hides it.
 */
package app.brirera;

import androidx.lifecycle.Observer;

import app.dialog.DialogVisibilityController;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        Boolean value = (Boolean) o;
        BrireRaActivity activity = this.activity;
        // A null value throws here, and an unset loaderManager throws
        // UninitializedPropertyAccessException below, so the loader must be injected before the
        // first event.
        Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean booleanValue = value;
        DialogVisibilityController loader = activity.loaderManager;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
        loader.setVisible(booleanValue);
    }

    public LoaderObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
