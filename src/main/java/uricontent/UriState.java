package uricontent;

/**
 * The text shown with a uri on the file preview screen.
 */
public final class UriState {
    public final String text;

    public UriState(String text) {
        this.text = text;
    }
}
