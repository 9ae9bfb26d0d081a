/*
 * Reads vector drawable attributes through one XML parser. Along the way it uses bitwise OR to
 * fold the changing-configuration bits of every attribute array it touches into a running mask.
 * Callers get a TypedArray from obtainAttributes and then use the read methods on that array. Each
 * read records the array's bits, so the mask ends up as the union of everything consulted.
 * Equality and hashing cover both the parser and the current mask.
 */
package app.vector;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;

import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

/**
 * A wrapper class containing an XML parser and a config change tracking bitmask used for resolving
 * theme attributes.
 */
public final class AndroidVectorParser {

    public final XmlPullParser parser;
    public int changingConfigurations;

    public AndroidVectorParser(XmlPullParser parser, int changingConfigurations) {
        this.parser = parser;
        this.changingConfigurations = changingConfigurations;
    }

    public final void addChangingConfigurations(int moreConfigurations) {
        // OR only adds bits, so the mask never shrinks: 0x1 then 0x4 yields 0x5, and repeating 0x4
        // changes nothing.
        changingConfigurations = moreConfigurations | changingConfigurations;
    }

    public final TypedArray obtainAttributes(
            Resources res,
            Resources.Theme theme,
            AttributeSet set,
            int[] attrs) {
        TypedArray value = TypedArrayUtils.obtainAttributes(res, theme, set, attrs);
        // Recording the bits right after obtaining the array captures them even if no read method
        // is ever called on it.
        addChangingConfigurations(value.getChangingConfigurations());
        return value;
    }

    public final String readString(TypedArray array, int index) {
        String value = array.getString(index);
        addChangingConfigurations(array.getChangingConfigurations());
        return value;
    }

    public final float readFloat(TypedArray array, String name, int index, float defaultValue) {
        // Named lookups find the attribute by name through the parser and return defaultValue when
        // it is absent.
        float value = TypedArrayUtils.getNamedFloat(array, parser, name, index, defaultValue);
        addChangingConfigurations(array.getChangingConfigurations());
        return value;
    }

    public final int readInt(TypedArray array, String name, int index, int defaultValue) {
        int value = TypedArrayUtils.getNamedInt(array, parser, name, index, defaultValue);
        addChangingConfigurations(array.getChangingConfigurations());
        return value;
    }

    public final ComplexColorCompat readBrush(
            TypedArray array,
            Resources.Theme theme,
            String name,
            int index) {
        // A default of 0 is passed for a missing color attribute.
        ComplexColorCompat value = TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, 0);
        addChangingConfigurations(array.getChangingConfigurations());
        return value;
    }

    @Override
    public final String toString() {
        return "AndroidVectorParser(xmlParser=" + parser + ", config=" + changingConfigurations + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser other = (AndroidVectorParser) o;
        if (!Objects.equals(parser, other.parser)) {
            return false;
        }
        return changingConfigurations == other.changingConfigurations;
    }

    @Override
    public final int hashCode() {
        // Because changingConfigurations is mutable, the hash changes after any further read or
        // add call.
        return parser.hashCode() * 31 + changingConfigurations;
    }
}
