package wellness;

/**
 * One wellness tip of the remote configuration: a text and the link it opens.
 */
public final class TipItem {
    public final String text;
    public final String link;

    public TipItem(String text, String link) {
        this.text = text;
        this.link = link;
    }
}
