package cardorder;

import kotlin.jvm.functions.Function0;

/** Initializes a lazy value by asking the producer for it. */
public final class LazyInitializer<T> implements Function0<T> {
    public final Function0<? extends T> producer;

    public LazyInitializer(Function0<? extends T> producer) {
        this.producer = producer;
    }

    @Override
    public T invoke() {
        return producer.invoke();
    }
}
