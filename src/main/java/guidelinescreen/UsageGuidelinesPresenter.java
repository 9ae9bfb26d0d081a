package guidelinescreen;

import app.ui.base.BasePresenter;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Shows the guidelines text in its fragment each time the fragment starts; the title is the one
 * the activity shows above it.
 */
public final class UsageGuidelinesPresenter extends BasePresenter {
    public final UsageGuidelinesFragment view;
    public final ContentTextProvider contentProvider;
    public final String title;

    public UsageGuidelinesPresenter(UsageGuidelinesFragment view, ContentTextProvider contentProvider, String title,
            ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.view = view;
        this.contentProvider = contentProvider;
        this.title = title;
        view.presenter = this;
    }

    public final void start() {
        view.showContent(contentProvider.getContent());
    }
}
