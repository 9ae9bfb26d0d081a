package dialogs;

import app.messages.PopupMessage;

/**
 * A popup the service guide's page state asks for: title, text, an icon, an optional link URL, the
 * first and second buttons, and whether the popup can be cancelled. It is the page-state value
 * the fragment's event observer shows, so the icon and the two buttons go where that observer
 * reads them (the first button stands as the popup's link). Its buttons are
 * {@link PopupMessage.Button}s, named here as DialogConfig.Button.
 */
public final class DialogConfig extends PopupMessage {
    public final String url;
    public final boolean cancelable;

    public DialogConfig(String title, String message, int iconRes, String url, Button firstButton, Button secondButton, boolean cancelable) {
        super(title, message, iconRes, firstButton, secondButton);
        this.url = url;
        this.cancelable = cancelable;
    }
}
