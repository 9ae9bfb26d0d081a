package contentcard;

import android.graphics.Color;

/** Reads a card's colour from its content settings, given as a colour string such as "#0074C8". */
public final class CardColorResolver {

    private CardColorResolver() {
    }

    /** Null when no colour is set or the text is not a colour. */
    public static Integer getCardColor(String colorConfig) {
        if (colorConfig == null || colorConfig.trim().isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(colorConfig.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
