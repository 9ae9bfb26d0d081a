package guidelinescreen;

/**
 * Holds the guidelines text the screen was opened with; it may carry spans, so it stays a
 * CharSequence.
 */
public final class ContentTextProvider {
    public final CharSequence content;

    public ContentTextProvider(CharSequence content) {
        this.content = content;
    }

    public final CharSequence getContent() {
        return content;
    }
}
