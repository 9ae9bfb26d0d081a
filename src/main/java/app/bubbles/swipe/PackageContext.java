/*
 * Holds an Android Context together with the PackageManager read from it once, when the object is
 * built.
 */
package app.bubbles.swipe;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageContext {
    public Context context;
    public PackageManager packageManager;

    public PackageContext(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }
}
