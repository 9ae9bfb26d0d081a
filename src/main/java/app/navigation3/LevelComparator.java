/*
 * Returns the larger of the two ordinals rather than a sign, so a caller can index
 * ConnectionStrength.values() with the result to get the stronger level.
 */
package app.navigation3;

import java.util.Comparator;

import app.juniper.ConnectionStrength;

// Comparator to determine which ConnectionStrength is higher
public final class LevelComparator implements Comparator<ConnectionStrength> {
    @Override
    public final int compare(ConnectionStrength c1, ConnectionStrength c2) {
        if (c1.ordinal() >= c2.ordinal()) {
            return c1.ordinal();
        } else {
            return c2.ordinal();
        }
    }
}
