package app.home.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Keeps the menu entries last shown to the member, so that a later click can be told apart from
 * a stale one, and logs how many were shown.
 */
public final class TrackingHelper {
    public List<Object> tracked = Collections.emptyList();

    @Inject
    public TrackingHelper() {
    }

    public final void track(List<?> items) {
        tracked = new ArrayList<>(items);
        Timber.tag("TrackingHelper").d("menu shown with %d entries", items.size());
    }
}
