package convert;

import com.google.android.play.core.install.model.AppUpdateType;

/**
 * The app numbers its update types from 1 (1 flexible, 2 immediate); Play's AppUpdateType numbers
 * them FLEXIBLE 0 and IMMEDIATE 1.
 */
public final class UpdateTypeConverter {

    private UpdateTypeConverter() {
    }

    public static int toAppUpdateType(int updateType) {
        return updateType == 2 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
    }
}
