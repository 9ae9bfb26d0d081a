package landevex;

/**
 * Gives the labs screens the names their tracking events are logged under.
 */
public final class LandeVexHandler {
    public final TrackingEventNames eventNames;

    public LandeVexHandler(TrackingEventNames eventNames) {
        this.eventNames = eventNames;
    }
}
