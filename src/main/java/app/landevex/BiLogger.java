/*
 * Turns screen views, clicks and events into log ids made of colon-joined codes, such as
 * "module:screen:2884:2886", and sends them off the caller's thread. Screen logs also record the
 * module and screen as current in static fields, and logCurrentScreen reads the module back. Every
 * path ends in sendLogAsync, which does nothing while logBackend is null. Otherwise it hands the
 * id, member ids and variables to a LandeVexTask that runs on the computation scheduler without
 * being awaited. Member ids that are null or not given become "0", and every static method logs at
 * level 60.
 */
package app.landevex;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class BiLogger {
    /**
     * Holds the last screen passed to setCurrentScreen or logScreenWithError; it starts as
     * NOT_DEFINED_IN_TREE.
     */
    public static ScreenCode currentScreenId = ScreenCode.NOT_DEFINED_IN_TREE;

    public static final BiLogger INSTANCE = new BiLogger();

    public static FeatureModule currentModuleId = FeatureModule.NOT_DEFINED_IN_TREE;
    /**
     * Until this is set, every log call is dropped, and LandeVexTask casts it to ElsaVikTracker.
     */
    public static LogBackend logBackend;

    /**
     * Re-logs the current module with that module's default screen from ModuleScreenMap, not with
     * currentScreenId; for example, module DRUGS logs DRUGS_INSTRUCTIONS, and a module not in the
     * map logs NOT_DEFINED_IN_TREE.
     */
    public static final void logCurrentScreen() {
        LinkedHashMap linkedHashMap = ModuleScreenMap.moduleScreenMap;
        FeatureModule featureModule = currentModuleId;
        Intrinsics.checkNotNullParameter(featureModule, "currentModuleId");
        ScreenCode screenCode = (ScreenCode) linkedHashMap.get(featureModule);
        setCurrentScreen(featureModule, screenCode == null ? ScreenCode.NOT_DEFINED_IN_TREE : screenCode, "0", "0");
    }

    @SuppressLint("CheckResult")
    public final void sendLogAsync(String logId, int logLevel, String familyMemberId, String familyMemberIdCode, Map<String, String> variablesMap) {
        // The backend is checked here on the caller's thread, and the task reads it again when it
        // runs.
        if (logBackend != null) {
            // subscribe() keeps no disposable and passes no callbacks, so the send cannot be
            // cancelled and the caller gets no result.
            Completable.fromAction(new LandeVexTask(logId, familyMemberId, familyMemberIdCode, variablesMap, logLevel)).subscribeOn(Schedulers.computation()).subscribe();
        }
    }

    public static final void setCurrentScreen(FeatureModule moduleId, ScreenCode screenId, String familyMemberIdCode, String familyMemberId) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        Intrinsics.checkNotNullParameter(familyMemberIdCode, "familyMemberIdCode");
        Intrinsics.checkNotNullParameter(familyMemberId, "familyMemberId");
        // State is updated before the send, so the new module and screen are kept even while
        // logging is off.
        currentModuleId = moduleId;
        currentScreenId = screenId;
        // With module id "2644" and screen code "4643" this gives "2644:4643:2884:2886".
        String logId = String.format("%s:%s:2884:2886", Arrays.copyOf(new Object[]{moduleId.getModuleId(), screenId.code}, 2));
        Intrinsics.checkNotNullExpressionValue(logId, "format(format, *args)");
        sendLog(logId, 60, familyMemberId, familyMemberIdCode);
    }

    /**
     * Takes familyMemberId before familyMemberIdCode, the reverse of setCurrentScreen and
     * logEventWithIds, and each caller passes them in this order.
     */
    public static void sendLog(String str, int i, String familyMemberId, String familyMemberIdCode) {
        INSTANCE.sendLogAsync(str, i, familyMemberId, familyMemberIdCode, null);
    }

    /**
     * Sends a prebuilt id with no member, so both ids are "0".
     */
    public static final void logEvent(String logId) {
        Intrinsics.checkNotNullParameter(logId, "logId");
        sendLog(logId, 60, "0", "0");
    }

    /**
     * Logs a module's screen event, such as a push that arrived, as "module:screen:2884:2886"
     * without making it the current screen.
     */
    public static final void logEvent(FeatureModule moduleId, ScreenCode screenId) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        logEvent(moduleId.getModuleId() + ":" + screenId.code + ":2884:2886");
    }

    public static final void logEventWithIds(String logId, String familyMemberIdCode, String familyMemberId) {
        Intrinsics.checkNotNullParameter(logId, "logId");
        // Null ids become "0", which LandeVexTask treats as no family member.
        sendLog(logId, 60, familyMemberId == null ? "0" : familyMemberId, familyMemberIdCode == null ? "0" : familyMemberIdCode);
    }

    /**
     * Logs a click as module:screen:event:1611 with the member's ids; for example the pharm choice
     * screen's Obnetec pharm button gives "2644:4643:4641:1611".
     */
    public static final void clickAction(FeatureModule moduleId, ScreenCode screenId, landevex.EventCode event, String familyMemberIdCode, String familyMemberId) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        Intrinsics.checkNotNullParameter(event, "event");
        logEventWithIds(moduleId.getModuleId() + ":" + screenId.code + ":" + event.code + ":1611", familyMemberIdCode, familyMemberId);
    }

    /**
     * Works like setCurrentScreen with no member.
     */
    public static final void logScreen(FeatureModule moduleId, ScreenCode screenId) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        setCurrentScreen(moduleId, screenId, "0", "0");
    }

    /** As logScreen, with the shown error's code and text as variables of the screen log. */
    public static final void logScreenWithError(FeatureModule moduleId, ScreenCode screenId, String errorCode, String errorText) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        // Sets the current module and screen itself, because it skips setCurrentScreen in order to
        // attach variables.
        currentModuleId = moduleId;
        currentScreenId = screenId;
        // A null code or text is stored as a null value, which LinkedHashMap accepts.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("error_code", errorCode);
        map.put("error_text", errorText);
        logVariablesWithIds(moduleId.getModuleId() + ":" + screenId.code + ":2884:2886", map, "0", "0");
    }

    /**
     * key is not checked, so a null key goes into the map; null ids become "0".
     */
    public static final void logSingleVariableWithIds(String logId, String key, String value, String familyMemberIdCode, String familyMemberId) {
        Intrinsics.checkNotNullParameter(logId, "logId");
        Intrinsics.checkNotNullParameter(value, "value");
        Map<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        logVariablesWithIds(logId, map, familyMemberIdCode == null ? "0" : familyMemberIdCode, familyMemberId == null ? "0" : familyMemberId);
    }

    /**
     * logId is not checked here, but logVariablesWithIds rejects a null one.
     */
    public static final void logSingleVariable(String logId, String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Map<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        logVariablesWithIds(logId, map, "0", "0");
    }

    public static final void logVariables(String logId, Map<String, String> variablesMap) {
        Intrinsics.checkNotNullParameter(logId, "logId");
        Intrinsics.checkNotNullParameter(variablesMap, "variablesMap");
        // Both ids are fixed to "0", so the record has no family member.
        INSTANCE.sendLogAsync(logId, 60, "0", "0", variablesMap);
    }

    public static final void logVariablesWithIds(String logId, Map<String, String> variablesMap, String familyMemberIdCode, String familyMemberId) {
        Intrinsics.checkNotNullParameter(logId, "logId");
        Intrinsics.checkNotNullParameter(variablesMap, "variablesMap");
        // The map reference is handed to the task, which reads it later on another thread.
        INSTANCE.sendLogAsync(logId, 60, familyMemberId == null ? "0" : familyMemberId, familyMemberIdCode == null ? "0" : familyMemberIdCode, variablesMap);
    }
}
