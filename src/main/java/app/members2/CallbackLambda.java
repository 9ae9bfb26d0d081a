package app.members2;

// Recomposes AppBarScreens.NavigationIcon with the captured arguments.
public final class CallbackLambda extends eg0.Lambda implements dg0.Function2 {
    public final dg0.Function0<rf0.Unit> onClick;
    public final int flags;

    public CallbackLambda(dg0.Function0<rf0.Unit> onClick, int flags) {
        super(2);
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        f0.Composer composer = (f0.Composer) composerObj;
        ((Number) changedObj).intValue();
        // As in the other restart lambdas, only the captured flags matter here, with bit 1 added.
        AppBarScreens.NavigationIcon(onClick, composer, flags | 1);
        return rf0.Unit.a;
    }
}
