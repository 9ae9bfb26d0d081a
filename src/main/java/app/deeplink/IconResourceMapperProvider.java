package app.deeplink;

public final class IconResourceMapperProvider implements qf0.a_2 {
    public static final IconResourceMapperProvider instance = new IconResourceMapperProvider();

    @Override
    public final Object get() {
        IconResourceMapper iconResourceMapper = new IconResourceMapper();
        return iconResourceMapper;
    }
}
