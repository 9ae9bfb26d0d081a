/*
 * Decides whether a toggle is on by asking every registered source that holds it and taking the
 * value of the one with the highest priority. It falls back to the toggle's defaultValue when no
 * source has the toggle or when the chosen source returns null.
 */
package app.featuretoggles;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeFeatureToggles implements FeatureToggleChecker {
    /**
     * Sources are registered by appending to this list. List order matters only when two
     * priorities tie.
     */
    public final ArrayList<FeatureToggleSource> toggles = new ArrayList<FeatureToggleSource>();

    @Override
    public final boolean isEnabled(FeatureToggle toggle) {
        FeatureToggleSource best;
        ArrayList<FeatureToggleSource> matching = new ArrayList<FeatureToggleSource>();
        for (FeatureToggleSource source : toggles) {
            if (source.hasToggle(toggle)) {
                matching.add(source);
            }
        }
        // the matching source with the highest priority wins
        Iterator<FeatureToggleSource> iterator = matching.iterator();
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                int maxValue = best.getPriority();
                do {
                    FeatureToggleSource candidate = iterator.next();
                    int v = candidate.getPriority();
                    // The strict comparison keeps the earlier source on equal priority. For
                    // example, two sources at 100000 resolve to the one added first.
                    if (maxValue < v) {
                        best = candidate;
                        maxValue = v;
                    }
                } while (iterator.hasNext());
            }
        }
        FeatureToggleSource toggleSource = best;

        Boolean bl = (toggleSource != null ? toggleSource.getToggleValue(toggle) : null);
        return (bl != null ? bl : toggle.defaultValue);
    }
}
