/*
 * Opens the appointments screen each time the observed event fires. The Unit value carries no data
 * and is ignored.
 */
package ui.belvolor;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import app.navigation3.NavigationManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NavigationObserver implements Observer {
    public final FlutterBelvoLorFiltersActivity f$0;

    public NavigationObserver(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity) {
        this.f$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.f$0;
        Unit unit = (Unit) obj;
        FlutterBelvoLorFiltersActivity.Companion companion = FlutterBelvoLorFiltersActivity.Companion;
        // A new Bundle is built for each event with CLOSE_ON_NAVIGATION set to true. It is handed
        // to NavigationManager.openAppointments together with the activity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_ON_NAVIGATION", true);
        NavigationManager navigationManager = flutterBelvoLorFiltersActivity.dependency;
        if (navigationManager != null) {
            navigationManager.openAppointments(flutterBelvoLorFiltersActivity, bundle);
        } else {
            // If the manager field is still null, this throws with the name navigationManager
            // instead of navigating.
            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
            throw null;
        }
    }
}
