package app.casework;

/**
 * Keeps the reference it is given, null included.
 */
public final class InteractionWrapper extends BaseServiceItem {

    public InteractionDetails interaction;

    public InteractionWrapper(InteractionDetails interaction) {
        this.interaction = interaction;
    }

}
