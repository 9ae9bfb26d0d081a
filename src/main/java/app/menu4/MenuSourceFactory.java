/*
 * Provider that returns a new MenuSource on every get call; INSTANCE is a shared factory that
 * holds no state.
 */
package app.menu4;

import javax.inject.Provider;

public final class MenuSourceFactory implements Provider<MenuSource> {

    public static final MenuSourceFactory INSTANCE = new MenuSourceFactory();

    @Override
    public MenuSource get() {
        return new MenuSource();
    }
}
