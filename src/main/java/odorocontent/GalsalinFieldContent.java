package odorocontent;

/**
 * The content of one field step of the dialog flow: its title and its explanation text. Screen
 * readers get both, title first.
 */
public final class GalsalinFieldContent {
    public final String title;
    public final String text;

    public GalsalinFieldContent(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public final String getAnnouncement() {
        if (text == null || text.isEmpty()) {
            return title;
        }
        return title == null || title.isEmpty() ? text : title + ". " + text;
    }
}
