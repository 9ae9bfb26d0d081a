package app.applinks;

/**
 * The app's links, read from the server.
 */
public final class AppLinkRepository {
    public final AppLinksApi remoteSource;

    public AppLinkRepository(AppLinksApi remoteSource) {
        this.remoteSource = remoteSource;
    }
}
