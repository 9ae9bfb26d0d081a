// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the render surface's size, format and density.
package com.vc.data.struct;

public class SurfaceParams {
    public final int width;
    public final int height;
    public final int format;
    public final int dpi;

    public SurfaceParams(int width, int height, int format, int dpi) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.dpi = dpi;
    }
}
