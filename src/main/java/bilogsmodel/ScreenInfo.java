package bilogsmodel;

/**
 * One node of the logs tree (module, screen or element): its display name and its type.
 */
public final class ScreenInfo {
    public final String name;
    public final String type;

    public ScreenInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
