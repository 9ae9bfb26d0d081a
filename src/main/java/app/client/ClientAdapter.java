package app.client;

import app.session.Session;

import logger.ClientConfig;

/** Keeps the log client and the session that ClientAdapterFactory was given, a fresh one on each call. */
public final class ClientAdapter {
    public final ClientConfig config;
    public final Session session;

    public ClientAdapter(ClientConfig config, Session session) {
        this.config = config;
        this.session = session;
    }
}
