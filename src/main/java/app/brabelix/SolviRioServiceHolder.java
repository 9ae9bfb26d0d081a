/*
 * Wraps one ExternalTokenService in an immutable holder that exposes it through a public final
 * field.
 */
package app.brabelix;

import app.api2.ExternalTokenService;

public final class SolviRioServiceHolder {
    public final ExternalTokenService solviRioService;

    public SolviRioServiceHolder(ExternalTokenService solviRioService) {
        this.solviRioService = solviRioService;
    }
}
