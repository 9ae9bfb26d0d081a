/*
 * Holds three Integer values, any of which may be null. Without equals or hashCode overrides, two
 * triples compare by identity.
 */
package vaccination2;

/**
 * Triple of the integers values
 */
public final class IntegerTriple {
    public final Integer firstValue;
    public final Integer secondValue;
    public final Integer thirdValue;

    public IntegerTriple(final Integer firstValue, final Integer secondValue, final Integer thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
