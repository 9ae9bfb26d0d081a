/*
 * Holds a static volatile instance slot and one HashMap per object.
 */
package app.util;

import java.util.HashMap;

public final class VolatileMapCache {
    public static volatile VolatileMapCache instance;
    public final HashMap map = new HashMap();
}
