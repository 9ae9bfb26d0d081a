package app.videocall2;

import qf0.a_2;

public final class VideoCallDetailsMapperFactory implements a_2 {
    public static final VideoCallDetailsMapperFactory INSTANCE = new VideoCallDetailsMapperFactory();

    @Override
    public Object get() {
        // Builds a new mapper on every call; only INSTANCE is shared.
        return new VideoCallDetailsMapper();
    }
}
