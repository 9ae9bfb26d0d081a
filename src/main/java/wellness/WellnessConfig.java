package wellness;

import java.util.List;

import tips.TipItem;

/**
 * The "Wellness" block of the remote configuration: a text with its link, and a list of tips.
 */
public final class WellnessConfig {
    public final String text;
    public final String link;
    public final List<TipItem> tips;

    public WellnessConfig(String text, String link, List<TipItem> tips) {
        this.text = text;
        this.link = link;
        this.tips = tips;
    }
}
