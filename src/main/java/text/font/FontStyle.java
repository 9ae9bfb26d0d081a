/*
 * Wraps an int font style value, where 0 names Normal and 1 Italic. Equality, hash code and
 * toString use only that value, so FontStyle(1) equals any other FontStyle(1) and prints as
 * Italic.
 */
package text.font;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontStyle {
    public static final Companion Companion = new Companion(null);
    public static final int Italic;
    public final int value;

    static {
        Italic = 1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyle) && this.value == ((FontStyle) obj).value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public FontStyle(int value) {
        this.value = value;
    }

    public static String styleName(int style) {
        if (style == 0) {
            return "Normal";
        }
        if (style == Italic) {
            return "Italic";
        }
        // Any other value, such as 2 or -1, prints as Invalid; the constructor itself accepts any
        // int.
        return "Invalid";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return styleName(this.value);
    }
}
