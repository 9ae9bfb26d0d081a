package whatsnewdata;

/**
 * One page of the "what's new" pager: its texts, image, button action and deep link, and whether
 * it shows the back button (not on the first page) and the close button (not on the last page).
 */
public final class WhatsNewItem {
    public final String screenTitle;
    public final String imageUrl;
    public final String title;
    public final String body;
    public final int actionType;
    public final String buttonText;
    public final String deepLink;
    public final boolean showBack;
    public final boolean showClose;

    public WhatsNewItem(String screenTitle, String imageUrl, String title, String body, int actionType,
            String buttonText, String deepLink, boolean showBack, boolean showClose) {
        this.screenTitle = screenTitle;
        this.imageUrl = imageUrl;
        this.title = title;
        this.body = body;
        this.actionType = actionType;
        this.buttonText = buttonText;
        this.deepLink = deepLink;
        this.showBack = showBack;
        this.showClose = showClose;
    }
}
