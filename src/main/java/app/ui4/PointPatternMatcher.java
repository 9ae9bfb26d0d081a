/*
 * Detects when a scanned quadrilateral holds still by comparing each frame's four corners with the
 * running average of the frames accepted so far. A run that stays within threshold of that average
 * for longer than minIntervalMs, with more than minCount frames, returns true once and restarts. A
 * stray corner or a null frame resets the run.
 */
package app.ui4;

import android.graphics.Point;

import app.scanning.ScanQuadrilateral;

public final class PointPatternMatcher {

    // holds the summed corners; divided by pointCount they give the running average
    public final ScanQuadrilateral points = new ScanQuadrilateral();
    public int pointCount;
    /**
     * Largest allowed Euclidean distance between a new corner and the averaged corner.
     */
    public int threshold = 7;
    public int minIntervalMs = 1000;
    /**
     * pointCount must exceed this value, so with 3, four frames must already be accumulated.
     */
    public int minCount = 3;
    public long lastTimestamp;

    public PointPatternMatcher() {
    }

    /**
     * Zeroes the sums in place and reuses the existing corner Point objects, so the four corners
     * must be non-null.
     */
    public final void reset() {
        pointCount = 0;
        for (int i = 0; i < 4; ++i) {
            Point[] cornerPoints = points.corners;
            Point p = cornerPoints[i];
            cornerPoints[i].x = 0;
            p.y = 0;
        }
    }

    public final synchronized boolean matchAndAccumulate(ScanQuadrilateral p) {
        // A non-positive setting disables matching. The method then returns false without touching
        // the run.
        if (threshold <= 0 || minIntervalMs <= 0 || minCount <= 0) {
            return false;
        }

        if (p == null) {
            reset();
            return false;
        }

        // The first frame of a run only stamps the time and is accumulated; it cannot succeed on
        // its own.
        if (pointCount == 0) {
            lastTimestamp = System.currentTimeMillis();
        } else {
            for (int i = 0; i < 4; i++) {
                // Average is the sum divided by the count in double. For example, an x sum of 300
                // over 3 frames gives 100, so a new x of 106 with equal y is 6 away and passes a
                // threshold of 7.
                double dx = (double) points.corners[i].x / pointCount - p.corners[i].x;
                double dy = (double) points.corners[i].y / pointCount - p.corners[i].y;
                if (Math.sqrt(dx * dx + dy * dy) > threshold) {
                    reset();
                    return false;
                }
            }

            // With the defaults, steady frames at 0, 400, 800 and 1100 ms bring the count to 4; at
            // 1100 the count is only 3, not above 3. A steady frame at 1200 then returns true.
            if (System.currentTimeMillis() - lastTimestamp > minIntervalMs) {
                if (pointCount > minCount) {
                    reset();
                    return true;
                }
            }
        }

        ++pointCount;
        for (int i = 0; i < 4; i++) {
            Point[] cornerPoints = points.corners;
            Point p2 = cornerPoints[i];
            p2.x += p.corners[i].x;
            points.corners[i].y += p.corners[i].y;
        }

        return false;
    }

}
