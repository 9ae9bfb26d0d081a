/*
 * Loading the class builds one zzm tagged with the class name, and the constructor ignores both of
 * its arguments.
 */
package splitinstall;

import android.content.Context;

import com.google.android.play.core.appupdate.internal.zzm;

public final class SplitInstallInfoProvider {
    static {
        new zzm("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context, String name) {
    }
}
