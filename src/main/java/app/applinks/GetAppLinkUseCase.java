package app.applinks;

/**
 * Finds the address of one of the app's links through the app-link repository.
 */
public final class GetAppLinkUseCase {
    public final AppLinkRepository repository;

    public GetAppLinkUseCase(AppLinkRepository repository) {
        this.repository = repository;
    }
}
