/*
 * Provider that returns a new stateless MenuTreeMapper on every get call; INSTANCE is a shared
 * factory.
 */
package app.menu4;

import javax.inject.Provider;

public final class MenuTreeMapperFactory implements Provider<MenuTreeMapper> {

    public static final MenuTreeMapperFactory INSTANCE = new MenuTreeMapperFactory();

    @Override
    public MenuTreeMapper get() {
        return new MenuTreeMapper();
    }
}
