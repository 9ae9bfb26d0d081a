package app.medication;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

/**
 * Logs which medication info screen a loaded medication shows: type "0" dispensed (acquired),
 * "1" expired, any other prescribed (to buy), for the given member.
 */
public final class MedicationsInfoAnalytics {

    public void trackScreen(String memberName, String medicationType, String memberId) {
        ScreenCode screen = "0".equals(medicationType) ? ScreenCode.PRESCRIPTION_MEDICATION_ACQUIRED
                : "1".equals(medicationType) ? ScreenCode.PRESCRIPTION_MEDICATION_EXPIRED
                : ScreenCode.PRESCRIPTION_MEDICATION_TO_BUY;
        BiLogger.logSingleVariableWithIds(FeatureModule.DRUGS.getModuleId() + ":" + screen.code + ":2884:2886",
                "name", memberName, "0", memberId == null ? "0" : memberId);
    }
}
