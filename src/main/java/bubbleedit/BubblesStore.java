/*
 * Stores the bubble order as one comma-joined string and the personalized flag in preferences;
 * writes use apply, so they are saved in the background.
 */
package bubbleedit;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The member's own home bubbles: their order (bubble ids) and whether the member has personalized
 * them. Kept in the app's preferences.
 */
public final class BubblesStore {
    public static final String KEY_ORDER = "bubbles_order";
    public static final String KEY_PERSONALIZED = "bubbles_personalized";

    public final SharedPreferences preferences;

    public BubblesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final List<String> getBubbleOrder() {
        String order = preferences.getString(KEY_ORDER, "");
        // An empty or missing value gives an empty list, since splitting an empty string would
        // yield one empty id; the copy into ArrayList lets callers change the list.
        return order.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(order.split(",")));
    }

    public final void setBubbleOrder(List<String> order) {
        // An id containing a comma would split apart when read back; an empty list is stored empty
        // and reads back empty.
        preferences.edit().putString(KEY_ORDER, String.join(",", order)).apply();
    }

    public final boolean isPersonalized() {
        return preferences.getBoolean(KEY_PERSONALIZED, false);
    }

    public final void setToggleState(boolean personalized) {
        preferences.edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
    }
}
