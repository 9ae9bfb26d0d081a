package app.videocall2;

import qf0.a_2;

public final class VideoCallUpdateStatusMapperFactory implements a_2 {
    public static final VideoCallUpdateStatusMapperFactory INSTANCE = new VideoCallUpdateStatusMapperFactory();

    @Override
    public Object get() {
        // A new mapper per call; the mapper holds no fields, so nothing carries over between
        // applies.
        return new VideoCallUpdateStatusMapper();
    }
}
