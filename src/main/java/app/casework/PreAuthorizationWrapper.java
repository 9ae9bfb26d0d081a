/*
 * Wraps one PreAuthorization as a BaseServiceItem; the wrapped field can be reassigned.
 */
package app.casework;

public final class PreAuthorizationWrapper extends BaseServiceItem {


    public PreAuthorization preAuthorization;

    public PreAuthorizationWrapper(PreAuthorization preAuthorization) {
        this.preAuthorization = preAuthorization;
    }
}
