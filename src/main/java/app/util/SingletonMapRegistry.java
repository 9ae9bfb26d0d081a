/*
 * Keeps FlutterEngine objects in one shared map keyed by an engine id string. put replaces any
 * engine already stored under that id, and get returns null for an unknown id.
 */
package app.util;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.HashMap;

public final class SingletonMapRegistry implements PlatformViewRegistry {
    public static SingletonMapRegistry instance;
    public final HashMap map;

    public SingletonMapRegistry(int mode) {
        if (mode != 1) {
            map = new HashMap();
            return;
        }
        map = new HashMap();
    }

    public static SingletonMapRegistry getInstance() {
        // Created on the first call with mode 0, and every later call returns that same object.
        if (instance == null) {
            instance = new SingletonMapRegistry(0);
        }
        return instance;
    }

    public final void put(String engineId, FlutterEngine engine) {
        map.put(engineId, engine);
    }

    public final FlutterEngine get(String engineId) {
        return (FlutterEngine) map.get(engineId);
    }
}
