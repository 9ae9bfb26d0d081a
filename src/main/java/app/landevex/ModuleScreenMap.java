/*
 * Maps each feature module to the screen that BiLogger.logCurrentScreen logs for it; a module not
 * listed falls back to NOT_DEFINED_IN_TREE there.
 */
package app.landevex;

import java.util.LinkedHashMap;

public final class ModuleScreenMap {
    public static final LinkedHashMap moduleScreenMap = new LinkedHashMap();

    static {
        // LOGIN and SETTINGS share the privacy-policy-and-terms screen.
        FeatureModule fm = FeatureModule.LOGIN;
        ScreenCode sc = ScreenCode.PRIVACY_POLICY_AND_TERMS_OF_USE;
        moduleScreenMap.put(fm, sc);
        moduleScreenMap.put(FeatureModule.SETTINGS, sc);
        moduleScreenMap.put(FeatureModule.JOIN_MY_OBNETEC, ScreenCode.JOIN_MY_OBNETEC_JUVENILE);
        moduleScreenMap.put(FeatureModule.ORDER_MAGNETIC_CARD, ScreenCode.ORDER_MAGNETIC_CARD_JUVENILE);
        moduleScreenMap.put(FeatureModule.DOCTOR_REQUESTS, ScreenCode.DOCTOR_REQUESTS_INSTRUCTIONS_SERVICE);
        moduleScreenMap.put(FeatureModule.DRUGS, ScreenCode.DRUGS_INSTRUCTIONS);
        fm = FeatureModule.OBLIGATIONS_AND_APPROVALS;
        moduleScreenMap.put(fm, ScreenCode.OBLIGATION_REQUEST_INSTRUCTIONS);
        moduleScreenMap.put(FeatureModule.MY_DOCUMENTS, ScreenCode.MY_DOCUMENTS_SCREEN);
        // A second put for the same module replaces the value, so OBLIGATIONS_AND_APPROVALS maps
        // to REFUND_REQUEST_TERMS_OF_SERVICES_AGREEMENT and keeps its first insertion position.
        moduleScreenMap.put(fm, ScreenCode.REFUND_REQUEST_TERMS_OF_SERVICES_AGREEMENT);
    }
}
