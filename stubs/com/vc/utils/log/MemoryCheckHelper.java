// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the low-memory check at start.
package com.vc.utils.log;

public class MemoryCheckHelper {
    private static final long MIN_MEMORY = 48L * 1024 * 1024;

    public static boolean isHaveNotMinMemory() {
        return Runtime.getRuntime().maxMemory() < MIN_MEMORY;
    }
}
