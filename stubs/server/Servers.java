// Stand-in for the app's servers: starts one local StandInServer with every part registered (see StandInServer); the README's start command and the job tests point the "debug_endpoint" setting at its url().
package server;

import java.io.IOException;

public final class Servers {

    private Servers() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        new Portal().register(server);
        return server.start();
    }
}
