/*
 * Returns the app's private directory, which automatic backup excludes.
 */
package app.work.core;

import android.content.Context;

import java.io.File;

public final class NoBackupDirLocator {

    public static final NoBackupDirLocator INSTANCE = new NoBackupDirLocator();

    public final File noBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
