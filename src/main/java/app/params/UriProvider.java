package app.params;

import android.content.Context;

/**
 * Source of the app's file uris for the add-files screen; holds the application context
 * (AddFilesViewModel keeps it and calls none of its members yet).
 */
public final class UriProvider {
    public final Context context;

    public UriProvider(Context context) {
        this.context = context;
    }
}
