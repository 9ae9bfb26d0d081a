/*
 * Reports whether the current user is unlocked: from API 24 it asks the UserManager system
 * service, while below that the check is skipped and the answer is always true.
 */
package app.compat;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class UserManagerCompat
{
    public static boolean isUserUnlocked(final Context context) {
        final int sdkInt = Build.VERSION.SDK_INT;
        boolean unlocked = true;
        if (sdkInt >= 24) {
            unlocked = Api24Impl.isUserUnlocked(context);
        }
        return unlocked;
    }
    
    public static final class Api24Impl
    {
        public static boolean isUserUnlocked(final Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
