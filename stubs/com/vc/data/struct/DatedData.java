// Stand-in for the video-call engine SDK (com.vc, not served by any registry): downloaded bytes with their modification date.
package com.vc.data.struct;

public class DatedData {
    public final long lastModified;
    public final byte[] data;

    public DatedData(long lastModified, byte[] data) {
        this.lastModified = lastModified;
        this.data = data;
    }
}
