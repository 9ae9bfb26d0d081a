/*
 * Precomputes a fling easing curve as a 101-entry lookup table and evaluates it by linear
 * interpolation. The static block samples a cubic Bezier whose time curve has control values 0,
 * 0.175, 0.35, 1 and whose value curve has 0, 0.5, 1, 1. It finds the parameter for each time
 * i/100 by bisection, and fling reads the table and returns position and slope as a FlingResult.
 */
package color;

public final class FlingCurve {
    public static final FlingCurve INSTANCE = new FlingCurve();

    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public final String toString() {
            return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlingResult)) {
                return false;
            }
            FlingResult flingResult = (FlingResult) other;
            // Float.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, matching the
            // floatToIntBits-based hashCode.
            return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.velocityCoefficient) + (Float.floatToIntBits(this.distanceCoefficient) * 31);
        }
    }

    public static final float[] easingTable = new float[101];

    // Tabulates the fling curve at 101 evenly spaced points by bisection.
    static {
        // Filled alongside the table but not kept afterwards.
        float[] splineTimes = new float[101];
        // Number of intervals; each table has minPieces + 1 entries, so index 100 holds the end
        // point.
        int minPieces = 100;

        // Not reset per sample: the control values rise, so both curves increase and each search
        // can start at the previous root.
        float x_min = 0.0f;
        float y_min = 0.0f;

        for (int i = 0; i < minPieces; i++) {
            float alpha = (float) i / minPieces;

            float x_max = 1.0f;
            float x, tx, coef;

            while (true) {
                x = x_min + ((x_max - x_min) / 2.0f);
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((x * 0.35000002f) + ((1.0f - x) * 0.175f)) + (x * x * x);
                if (Math.abs(tx - alpha) < 1E-5) {
                    break;
                } else if (tx > alpha) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
            // Evaluates the value curve at the parameter whose time matches i/100, so easingTable
            // maps time to eased position.
            easingTable[i] = (coef * (((1.0f - x) * 0.5f) + x)) + (x * x * x);

            float y_max = 1.0f;
            float y, ty, coef2;

            while (true) {
                y = y_min + ((y_max - y_min) / 2.0f);
                coef2 = 3.0f * y * (1.0f - y);
                ty = coef2 * (((1.0f - y) * 0.5f) + y) + (y * y * y);
                if (Math.abs(ty - alpha) < 1E-5) {
                    break;
                } else if (ty > alpha) {
                    y_max = y;
                } else {
                    y_min = y;
                }
            }
            splineTimes[i] = (coef2 * ((y * 0.35000002f) + ((1.0f - y) * 0.175f))) + (y * y * y);
        }
        // The loop covers samples 0 to 99 only, so the end point is set to exactly 1.
        splineTimes[minPieces] = 1.0f;
        easingTable[minPieces] = splineTimes[minPieces];
    }

    public final FlingResult fling(float x) {
        // Truncates to the sample at or below x; e.g. x = 0.255 gives index 25, slope
        // (easingTable[26] - easingTable[25]) / 0.01 and position easingTable[25] + 0.005 * slope.
        // Inputs of 1 or more return position 1 and slope 0, and x is expected to be at least 0.
        int max = (int) (100 * x);
        float coef;
        float velocityCoef;
        if (max < 100) {
            float t = max / (float) 100;
            float t_inf = max / (float) 100;
            float t_sup = (max + 1) / (float) 100;
            coef = easingTable[max];
            velocityCoef = (easingTable[max + 1] - coef) / (t_sup - t_inf);
            coef = (x - t) * velocityCoef + coef;
        } else {
            coef = 1.0f;
            velocityCoef = 0.0f;
        }

        return new FlingResult(coef, velocityCoef);
    }
}
