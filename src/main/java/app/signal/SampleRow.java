/*
 * A fixed-length row of boxed floats, all starting at 0.
 */
package app.signal;

import kotlin.jvm.internal.Intrinsics;

public final class SampleRow {
    public final Float[] values;
    public final int size;

    public SampleRow(int n) {
        size = n;
        values = new Float[n];
        for (int i = 0; i < n; i++) values[i] = 0f;
    }

    public final float getValue(int i) {
        return values[i];
    }

    public final float dot(SampleRow other) {
        Intrinsics.checkNotNullParameter(other, "a");
        float result = 0f;
        // Uses this row's size, so other needs at least as many entries; any extra ones are
        // ignored, e.g. (1,2)·(3,4,5) is 11.
        int n = size;
        for (int k = 0; k < n; k++) {
            result += this.getValue(k) * other.getValue(k);
        }
        return result;
    }
}
