package optional;

/**
 * A value that may be absent, for streams that cannot carry null (the referral flow's date relay
 * sends an empty one when the date is cleared).
 */
public final class OptionalValue<T> {
    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }
}
