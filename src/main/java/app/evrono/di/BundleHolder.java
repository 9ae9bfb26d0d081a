/*
 * Mutable holder for one ServiceBundle, set at construction and reassignable afterwards.
 */
package app.evrono.di;

public final class BundleHolder {
    public ServiceBundle holder;

    public BundleHolder(ServiceBundle serviceBundle) {
        this.holder = serviceBundle;
    }
}
