/*
 * Names a field and carries a map of extra properties keyed by class. Two descriptors are equal
 * only when both the name and the whole map match, and the hash combines the same two parts.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

/**
 * FieldDescriptor
 *
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Builds a descriptor with an empty, immutable property map.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldDescriptor) {
            FieldDescriptor that = (FieldDescriptor) obj;
            if (this.name.equals(that.name) && this.properties.equals(that.properties)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * this.name.hashCode() + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Lists only the map's values, so property keys do not appear in the text.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
