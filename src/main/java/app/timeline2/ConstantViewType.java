package app.timeline2;

/**
 * A label row of the timeline, such as the one between future and past items. viewType is the
 * string resource the row shows.
 */
public final class ConstantViewType implements FilterIdentifiable {
    public final int viewType;

    public ConstantViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final FilterBase getFilterId() {
        return FilterBase.timelineHeader;
    }
}
