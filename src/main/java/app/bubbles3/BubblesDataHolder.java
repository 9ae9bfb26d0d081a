/*
 * Mutable holder for one BubblesData value, null until a caller assigns it.
 */
package app.bubbles3;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;

public final class BubblesDataHolder {
    public BubblesData bubblesData;
}
