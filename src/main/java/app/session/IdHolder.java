package app.session;

import java.util.UUID;

/**
 * The id of this app session, sent with every request and analytics event. It is made on first
 * use and kept for the life of the process.
 */
public final class IdHolder {

    public String id;

    public synchronized void generate() {
        id = UUID.randomUUID().toString();
    }

    public synchronized String getId() {
        if (id == null) {
            generate();
        }
        return id;
    }
}
