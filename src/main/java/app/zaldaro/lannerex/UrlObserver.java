/*
 * Opens each emitted string as a URI with an ACTION_VIEW intent, so the system picks the app that
 * handles it.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class UrlObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public UrlObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String it = (String) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        // A null url throws here; a URI that no installed app can handle makes startActivity throw
        // ActivityNotFoundException.
        Intrinsics.checkNotNullExpressionValue(it, "url");
        Objects.requireNonNull(zaldaRoFragment);
        zaldaRoFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(it)));
    }
}
