/*
 * A provider whose shared INSTANCE returns a new stateless VideoCallUpdateStatusMapper on every
 * get call.
 */
package app.videocall2;

import javax.inject.Provider;

public final class VideoCallUpdateStatusMapperFactory implements Provider {
    public static final VideoCallUpdateStatusMapperFactory INSTANCE = new VideoCallUpdateStatusMapperFactory();

    @Override
    public Object get() {
        return new VideoCallUpdateStatusMapper();
    }
}
