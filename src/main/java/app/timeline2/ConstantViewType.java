package app.timeline2;

/**
 * A label row of the timeline, such as the one between future and past items. viewType is the
 * string resource the row shows.
 */
public final class ConstantViewType {
    public final int viewType;

    public ConstantViewType(int viewType) {
        this.viewType = viewType;
    }
}
