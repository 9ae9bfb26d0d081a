// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a camera image size.
package com.vc.hwlib.video;

public class VideoSize {
    public static final VideoSize INVALID_SIZE = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isValidSize() {
        return width > 0 && height > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoSize && ((VideoSize) o).width == width && ((VideoSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
