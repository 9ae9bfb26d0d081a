package app.members2;

/**
 * Wraps an optional callback, so a non-null click handler can be handed on when the callback
 * itself is null.
 */
public final class InvokeCallback extends eg0.k_2 implements dg0.a_2 {
    public final dg0.a_2<rf0.o_2> $onClick;

    public InvokeCallback(dg0.a_2<rf0.o_2> onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        dg0.a_2<rf0.o_2> onClick = this.$onClick;
        if (onClick != null) {
            onClick.invoke();
        }
        return rf0.o_2.a;
    }
}
