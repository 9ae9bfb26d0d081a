package joinformat;

import app.common2.ResourceHelper;

/**
 * Holds the strings the "who joins" step formats its title, member statuses and names with.
 */
public final class MembersFormatter {
    public final ResourceHelper resourceProvider;

    public MembersFormatter(ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
    }
}
