/*
 * Shared provider instance whose every get call returns a new IconResourceMapper; that class has
 * no fields, so nothing is shared between them.
 */
package app.deeplink;

import javax.inject.Provider;

public final class IconResourceMapperProvider implements Provider {
    public static final IconResourceMapperProvider instance = new IconResourceMapperProvider();

    @Override
    public final Object get() {
        return new IconResourceMapper();
    }
}
