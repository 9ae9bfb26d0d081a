/*
 * A shared provider instance whose get returns a new PairLabelFormatter on each call, so its
 * callers each receive a separate formatter.
 */
package app.selection;

import javax.inject.Provider;

public final class PairLabelFormatterProvider implements Provider {
    public static final PairLabelFormatterProvider instance = new PairLabelFormatterProvider();

    @Override // javax.inject.Provider
    public final Object get() {
        return new PairLabelFormatter();
    }
}
