package state;

/**
 * What the videos screen shows: its title, which also heads the toolbar.
 */
public final class SessionState {
    public final String title;

    public SessionState(String title) {
        this.title = title;
    }
}
