/*
 * Provides equality that tolerates null, and a builder for strings of the form
 * ClassName{key=value, ...}.
 */
package api.client;

import java.util.ArrayList;
import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object obj, Object obj2) {
        // The same reference, including both null, is equal; otherwise a null first argument is
        // unequal and the rest defer to equals, so equal(null, "a") is false.
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    public static final class ToStringHelper {
        public final ArrayList values;
        public final Object reference;

        public ToStringHelper(Object obj) {
            Objects.requireNonNull(obj, "null reference");
            this.reference = obj;
            this.values = new ArrayList();
        }

        @Override
        public final String toString() {
            // Fields appear in the order addField was called, so adding a=1 then b=2 on an object
            // of class Foo gives Foo{a=1, b=2}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.reference.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) this.values.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }

        public final ToStringHelper addField(String str, Object obj) {
            // The value goes through string concatenation, so a null value prints as null.
            this.values.add(str + "=" + obj);
            return this;
        }
    }
}
