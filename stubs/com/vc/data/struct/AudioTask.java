// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a sound to play: a raw resource or a file, a stream and a loop count (0 loops forever).
package com.vc.data.struct;

public class AudioTask {
    public final int resId;
    public final String path;
    public final int streamtype;
    public final int loopCount;

    public AudioTask(int resId, int streamType) {
        this(resId, streamType, 0);
    }

    public AudioTask(int resId, int streamType, int loopCount) {
        this.resId = resId;
        this.path = null;
        this.streamtype = streamType;
        this.loopCount = loopCount;
    }
}
