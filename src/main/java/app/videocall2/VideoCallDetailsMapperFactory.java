/*
 * A provider whose shared INSTANCE returns a new stateless VideoCallDetailsMapper on every get
 * call.
 */
package app.videocall2;

import javax.inject.Provider;

public final class VideoCallDetailsMapperFactory implements Provider {
    public static final VideoCallDetailsMapperFactory INSTANCE = new VideoCallDetailsMapperFactory();

    @Override
    public Object get() {
        return new VideoCallDetailsMapper();
    }
}
