/*
 * Closed set of variants: a_2 is a single shared instance with no data, while b_2, c_2 and d_2
 * each carry one long. p_2 builds b_2 from a packed position change.
 */
package t;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class h_2 {
    public h_2() {}

    /**
     * The marker argument is ignored, and every subclass passes null to reach this constructor.
     */
    public h_2(DefaultConstructorMarker marker) {}

    public static final class a_2 extends h_2 {
        public static final h_2.a_2 a = new h_2.a_2();

        public a_2() {
            super(null);
        }
    }

    public static final class b_2 extends h_2 {
        public final long a;

        public b_2(long value, DefaultConstructorMarker marker) {
            super(null);
            a = value;
        }
    }

    public static final class c_2 extends h_2 {
        public final long a;

        public c_2(long value, DefaultConstructorMarker marker) {
            super(null);
            a = value;
        }
    }

    public static final class d_2 extends h_2 {
        public final long a;

        public d_2(long value, DefaultConstructorMarker marker) {
            super(null);
            a = value;
        }
    }
}
