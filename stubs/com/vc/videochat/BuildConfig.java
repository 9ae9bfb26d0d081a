// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the SDK module's build constants.
package com.vc.videochat;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
