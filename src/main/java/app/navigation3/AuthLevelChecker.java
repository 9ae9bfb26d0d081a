package app.navigation3;

import java.util.Comparator;

import app.juniper.ConnectionStrength;
import app.juniper.JuniperSession;

/**
 *  Helper class for determining whether a user's current auth level allows them to perform
 *  a certain action
 */
public final class AuthLevelChecker {

    /**
     * Check whether the current authentication level falls short of the required one
     *
     * @param authState               Current authentication state
     * @param currentConnectionLevel  Current authentication level
     * @param requiredConnectionLevel Required authentication level
     * @return whether the current level is below the required one
     */
    public static boolean canProceedWithLevel(JuniperSession.SessionState authState,
                                               ConnectionStrength currentConnectionLevel,
                                               ConnectionStrength requiredConnectionLevel) {
        // With no active session, or when NONE is required, the required level is compared as it
        // is.
        ConnectionStrength finalConnectionLevel = requiredConnectionLevel;

        boolean isActive = (authState == JuniperSession.SessionState.ACTIVE);

        if (requiredConnectionLevel != ConnectionStrength.NONE && isActive) {

            // The higher of the current and the required level
            final Comparator<ConnectionStrength> comparator = new LevelComparator();

            // The comparator returns the larger ordinal, so this is the higher of the two levels.
            // For example, current ordinal 1 and required ordinal 2 give ordinal 2.
            finalConnectionLevel = ConnectionStrength.values()[comparator.compare(currentConnectionLevel, requiredConnectionLevel)];
        }

        // True when the current level falls short. This depends on the ConnectionStrength
        // declaration order defining strength.
        return currentConnectionLevel.ordinal() < finalConnectionLevel.ordinal();
    }
}
