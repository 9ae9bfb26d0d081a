/*
 * Wraps an int that names where input came from, 1 for touch and 2 for keyboard. equals and
 * hashCode depend only on value, so two instances with the same number are interchangeable as map
 * keys and in Compose state comparisons.
 */
package input.source;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputSource {
    public final int value;
    public static final InputSource.Companion companion = new InputSource.Companion(null);
    public static final int TOUCH = 1;
    public static final int KEYBOARD = 2;

    @Override
    public boolean equals(Object other) {
        int value = this.value;
        // Another object is equal only if it is also an InputSource with the same value.
        return other instanceof InputSource && value == ((InputSource)other).value;
    }

    @Override
    public String toString() {
        int value = this.value;
        String name;
        if (value == TOUCH) {
            name = "Touch";
        } else if (value == KEYBOARD) {
            name = "Keyboard";
        } else {
            // Any value other than 1 or 2, including 0 or a negative number, prints as "Error".
            name = "Error";
        }

        return name;
    }

    public InputSource(int value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
