package noticeformat;

import app.common2.ResourceHelper;

/**
 * Formats the router's notices with the app's resources. NotesViewModel builds one with its
 * resource helper; no job reads texts from it yet.
 */
public final class NoticeFormatter {
    public final ResourceHelper resourceProvider;

    public NoticeFormatter(ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
    }
}
