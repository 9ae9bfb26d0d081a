/*
 * Provider building a new ServerClock on each get around the current ServerTimeHolder, so callers
 * get server time or the device-time fallback.
 */
package app.servertime;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

public final class ServerClockProvider implements Provider {
    public final Provider<ServerTimeHolder> serverTimeHolderProvider;

    public ServerClockProvider(final Provider<ServerTimeHolder> serverTimeHolderProvider) {
        this.serverTimeHolderProvider = serverTimeHolderProvider;
    }

    @Override
    public final Object get() {
        return new ServerClock(serverTimeHolderProvider.get());
    }
}
