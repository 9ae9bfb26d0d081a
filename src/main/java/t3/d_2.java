/*
 * Interpolator that reads its output from an evenly spaced lookup table, linearly blending the two
 * nearest values.
 */
package t3;

import android.view.animation.Interpolator;

public abstract class d_2 implements Interpolator {
    public final float[] a;
    public final float b;

    public d_2(float[] fArr) {
        this.a = fArr;
        // Step between samples; the table needs at least two values.
        this.b = 1.0f / ((float) (fArr.length - 1));
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // Example with table {0, 0.5, 1}: f=0.75 gives index 1, fraction 0.5 and result 0.75.
        // Math.min keeps index+1 inside the table.
        int min = Math.min((int) (((float) (this.a.length - 1)) * f), this.a.length - 2);
        float f2 = (f - (((float) min) * this.b)) / this.b;
        float[] fArr = this.a;
        // Linear interpolation between the two nearest table values
        return fArr[min] + (f2 * (fArr[min + 1] - fArr[min]));
    }
}
