/*
 * Wraps one InteractionData so it can be used as a BaseServiceItem.
 */
package app.casework;

public final class InteractionWrapper extends BaseServiceItem {

    public InteractionData interaction;

    public InteractionWrapper(InteractionData interaction) {
        this.interaction = interaction;
    }

}
