/*
 * Counter backed by an AtomicInteger that starts at zero; increment and decrement each return the
 * updated value.
 */
package app.common2;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    public AtomicInteger count = new AtomicInteger();

    public final int increment() {
        return this.count.incrementAndGet();
    }

    public final int decrement() {
        return this.count.decrementAndGet();
    }
}
