package model;

import android.net.Uri;

/**
 * A file the user picked for upload: where it is on the device and whether it must be cleansed on
 * the server before use.
 */
public final class FilePickedEntity {
    public final Uri uri;
    public final boolean requiresCleansing;

    public FilePickedEntity(Uri uri, boolean requiresCleansing) {
        this.uri = uri;
        this.requiresCleansing = requiresCleansing;
    }
}
