/*
 * Wraps one Obligation as a BaseServiceItem.
 */
package app.casework;

public final class ObligationWrapper extends BaseServiceItem {

    public Obligation obligation;

    public ObligationWrapper(Obligation obligation) {
        this.obligation = obligation;
    }
}
