/*
 * Formats two strings as "first - second" and keeps a list of treatment code entities that starts
 * empty.
 */
package app.selection;


import app.obligation.referral.TreatmentCodeUiEntity;

import java.util.ArrayList;

public final class PairLabelFormatter {
    public final ArrayList<TreatmentCodeUiEntity> items;
    public final String pattern = "%s - %s";

    public PairLabelFormatter() {
        this.items = new ArrayList<>();
    }

    public final String formatPair(String first, String second) {
        String pattern = this.pattern;
        // A null argument is printed as the text "null".
        return String.format(pattern, new Object[]{first, second});
    }
}
