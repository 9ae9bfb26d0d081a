package cta;

import toolbar.ToolbarButton;

/**
 * A call-to-action dialog on the doctor request screens: its title, message, optional action text
 * and the kind of button that closes it.
 */
public final class CTAData {
    public final String title;
    public final CharSequence message;
    public final String actionText;
    public final ToolbarButton buttonType;

    public CTAData(String title, CharSequence message, String actionText, ToolbarButton buttonType) {
        this.title = title;
        this.message = message;
        this.actionText = actionText;
        this.buttonType = buttonType;
    }
}
