/*
 * Wraps an optional callback so it can be handed on as a non-null Function0; when the callback is
 * null, invoking it does nothing.
 */
package app.members2;

public final class InvokeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onClick;

    public InvokeCallback(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick = this.$onClick;
        if (onClick != null) {
            onClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
