/*
 * Logs tracking events that arrive as a pair of an event and an optional parameter map. It looks
 * up the event's configured name in the view model's tracking handler and sends it with the
 * selected index and the member id number. The variables call is used only when the map has
 * entries.
 */
package app.labs.api;

import app.landevex.BiLogger;

import androidx.lifecycle.Observer;

import landevex.LandeVexHandler;
import landevex.TrackingEventNames;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

import tracking.TrackingEvent;

import java.util.Map;

public final class LandeVexObserver implements Observer<kotlin.Pair<? extends TrackingEvent, ? extends Map<String, ? extends String>>> {
    public final LabResultsHostActivity activity;

    public LandeVexObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(kotlin.Pair<? extends TrackingEvent, ? extends Map<String, ? extends String>> eventPair) {
        LabResultsViewModel resultsViewModel = this.activity.getResultsViewModel();
        TrackingEvent trackingEvent = eventPair.getFirst();
        Map<String, String> map = (Map) eventPair.getSecond();
        LandeVexHandler landeVexHandler = resultsViewModel.landeVexHandler;
        int i = resultsViewModel.selectedIndex;
        String memberIdNumber = resultsViewModel.getMemberIdNumber();
        // A missing mapping becomes an empty name, and the check below treats it like an empty
        // configured name.
        String str = landeVexHandler.eventNames.map.get(trackingEvent);
        if (str == null) {
            str = "";
        }
        // Events without a configured name are not logged
        if (!(str.length() > 0)) {
            return;
        }
        boolean z = true;
        // The index is sent as text, so the starting value -1 is logged as "-1".
        String valueOf = String.valueOf(i);
        Map<String, String> map2 = map;
        // z stays true for a null or empty map, which selects the plain event call.
        if (map2 != null && !map2.isEmpty()) {
            z = false;
        }
        if (z) {
            BiLogger.logEventWithIds(str, valueOf, memberIdNumber);
        } else {
            BiLogger.logVariablesWithIds(str, map2, valueOf, memberIdNumber);
        }
    }
}
