/*
 * Marker interface whose nested final class exposes one shared instance.
 */
package app.callbacks5;

public interface Sentinel {
    final class SentinelImpl implements Sentinel {
        public static final SentinelImpl INSTANCE = new SentinelImpl();
    }
}
