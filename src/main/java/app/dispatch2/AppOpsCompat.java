/*
 * Small static wrappers around Android's AppOpsManager. They look up the manager from a Context
 * and forward app-op checks and notes to it. The only branching entry point is checkOp, which
 * notes a proxy op on API 23 and later and returns a fixed result otherwise.
 */
package app.dispatch2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsCompat {

    public static final class AppOpsCheckApi {

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }

        /**
         * Returns the fixed value 1 instead of calling through when no manager is available.
         * Otherwise it returns the mode reported by checkOpNoThrow for the given op, uid and
         * package.
         */
        public static int checkOpNoThrow(AppOpsManager appOpsManager, String str, int i, String str2) {
            if (appOpsManager == null) {
                return 1;
            }
            return appOpsManager.checkOpNoThrow(str, i, str2);
        }
    }

    public static final class AppOpsNoteApi {

        public static <T> T getSystemService(Context context, Class<T> cls) {
            return context.getSystemService(cls);
        }

        /**
         * noteProxyOp throws a SecurityException when the op is denied, while noteProxyOpNoThrow
         * below reports the denial only through its returned mode.
         */
        public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
            return appOpsManager.noteProxyOp(str, str2);
        }

        public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String str, String str2) {
            return appOpsManager.noteProxyOpNoThrow(str, str2);
        }

        public static String permissionToOp(String str) {
            return AppOpsManager.permissionToOp(str);
        }
    }

    /**
     * Records the op as a proxy operation for package str2 rather than only checking it, so each
     * call is noted by the system. Below API 23 it returns 1 without consulting the system.
     */
    public static int checkOp(Context context, String str, String str2) {
        // noteProxyOpNoThrow and the Class-based getSystemService are only called from API 23
        // onward, which this gate ensures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsNoteApi.noteProxyOpNoThrow(AppOpsNoteApi.getSystemService(context, AppOpsManager.class), str, str2);
        }
        return 1;
    }
}
