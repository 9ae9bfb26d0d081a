/*
 * Static helpers: one sorts a map from Camera.Size to integer by its values, and the others bring
 * angles in degrees into [0, 360) and snap them to right angles.
 */
package app.ui4;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CameraUtils {

    public static Map<Camera.Size, Integer> sortByValue(Map<Camera.Size, Integer> map, boolean ascending) {
        // Collections.sort is stable, so entries with equal values keep the input map's iteration
        // order; a null value would throw in compareTo.
        List<Map.Entry<Camera.Size, Integer>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<Camera.Size, Integer>>() {
            @Override
            public final int compare(Map.Entry<Camera.Size, Integer> o1, Map.Entry<Camera.Size, Integer> o2) {
                return ascending ? o1.getValue().compareTo(o2.getValue()) : o2.getValue().compareTo(o1.getValue());
            }
        });

        Map<Camera.Size, Integer> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<Camera.Size, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    // Maps any angle, negative ones included, into the range [0, 360).
    public static int normalizeAngle(int i) {
        // For -90, -90 % 360 is -90, adding 360 gives 270, and 270 % 360 stays 270; taking % first
        // keeps the sum from overflowing.
        return ((i % 360) + 360) % 360;
    }

    // Rounds the angle to the nearest multiple of 90 degrees.
    public static Integer roundRotation(int i) {
        // With 330, (330 + 45) / 90 is 4, giving 360, which normalises to 0; with 44 the result is
        // 0 and with 45 it is 90.
        return normalizeAngle(((normalizeAngle(i) + 45) / 90) * 90);
    }
}
