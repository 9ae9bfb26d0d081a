/*
 * Runs one queued log entry: it resolves a log id into names through the ElsaVikTracker backend,
 * fills a LogEntry and writes it as JSON through Timber under the tag "BiLogger" at the given
 * level. The id is parsed into a BiRecord holding module, screen, element, parent and template
 * ids, and each is looked up through the tracker and its repository. If the id can't be parsed, or
 * a lookup or a required name fails, an Error-level BusinessEvent entry holding the id and a fixed
 * message is written instead. So a run that gets past the backend check writes exactly one line.
 */
package app.landevex;


import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import app.log.LogEntry;
import app.log.LogItem;

import app.logs.ElsaVikTracker;

import app.elsavik.ElsaVikRepository;
import app.elsavik.TaskCallable;

import bilogsmodel.ElsaVikData;
import bilogsmodel.ModuleInfo;
import bilogsmodel.ScreenInfo;

import app.logs.data.BiRecord;

import io.reactivex.Single;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import timber.log.Timber;
import io.reactivex.functions.Action;

public final class LandeVexTask implements Action {
    public final String logId;
    public final String familyMemberId;
    public final String familyMemberIdCode;
    /**
     * Extra key-value pairs for macVariables; this may be null.
     */
    public final Map variables;
    /**
     * Passed as the priority to Timber's log.
     */
    public final int logLevel;

    public LandeVexTask(String logId, String familyMemberId, String familyMemberIdCode, Map variables, int logLevel) {
        this.logId = logId;
        this.familyMemberId = familyMemberId;
        this.familyMemberIdCode = familyMemberIdCode;
        this.variables = variables;
        this.logLevel = logLevel;
    }

    @Override
    public final void run() {
        String strToJson;
        String logId = this.logId;
        String familyMemberId = this.familyMemberId;
        String familyMemberIdCode = this.familyMemberIdCode;
        Map variables = this.variables;
        int i = this.logLevel;
        // A null log id or member id throws here, before any output.
        Intrinsics.checkNotNullParameter(logId, "$logId");
        Intrinsics.checkNotNullParameter(familyMemberId, "$familyMemberId");
        Intrinsics.checkNotNullParameter(familyMemberIdCode, "$familyMemberIdCode");
        // This sits outside any try, so an unset backend, or one that is not an ElsaVikTracker,
        // makes run throw instead of writing an error entry.
        LogBackend logBackend = BiLogger.logBackend;
        Intrinsics.checkNotNull(logBackend);
        ElsaVikTracker elsaVikTracker = (ElsaVikTracker) logBackend;
        BiRecord biRecord = null;
        // Parse failures are swallowed so that they take the same path as a null result.
        try {
            biRecord = elsaVikTracker.elsaVikIdParser.parse(logId);
        } catch (Exception unused) {
        }
        if (biRecord == null) {
            // For an unparsable id, writes an error entry whose description is the id followed by
            // a fixed text.
            LogEntry logEntry = elsaVikTracker.createLogsBuilder();
            logEntry.logType = "BusinessEvent";
            logEntry.level = "Error";
            logEntry.description = String.format("%s - חסר", new Object[]{logId});
            strToJson = new Gson().toJson(new LogItem(logEntry));
            Intrinsics.checkNotNullExpressionValue(strToJson, "Gson().toJson(LogItem(baseLog))");
        } else {
            try {
                ScreenInfo moduleScreenInfo = elsaVikTracker.fetchElementInfo(biRecord.moduleId);
                ScreenInfo screenInfo = elsaVikTracker.fetchElementInfo(biRecord.screenId);
                ScreenInfo elementInfo = elsaVikTracker.fetchElementInfo(biRecord.elementId);
                ScreenInfo parentInfo = elsaVikTracker.fetchElementInfo(biRecord.elementParentId);
                String templateId = biRecord.templateId;
                ElsaVikRepository elsaVikRepository = elsaVikTracker.elsaVikRepository;
                Objects.requireNonNull(elsaVikRepository);
                Intrinsics.checkNotNullParameter(templateId, "id");
                // Loads the repository data synchronously on this background thread and picks the
                // template by id; a missing template gives null, which is then handed to
                // setTemplateInfo.
                ModuleInfo moduleInfo = ((ElsaVikData) Single.fromCallable(new TaskCallable(elsaVikRepository, 0)).blockingGet()).templates.items.get(templateId);
                LogEntry logsBuilder = elsaVikTracker.createLogsBuilder();
                logsBuilder.logType = "BusinessEvent";
                String moduleId = biRecord.moduleId;
                // A module that is not found or has no name goes to the catch block below, and so
                // does a screen with no name.
                if ((moduleScreenInfo != null ? moduleScreenInfo.name : null) == null) {
                    throw new IllegalStateException("Can't set module info");
                }
                logsBuilder.macModuleId = moduleId;
                logsBuilder.macModule = moduleScreenInfo.name;
                String screenId = biRecord.screenId;
                if ((screenInfo != null ? screenInfo.name : null) == null) {
                    throw new IllegalStateException("Can't set screen info");
                }
                Intrinsics.checkNotNullParameter(screenId, "<set-?>");
                logsBuilder.macScreenId = screenId;
                String screenName = screenInfo.name;
                Intrinsics.checkNotNullParameter(screenName, "<set-?>");
                logsBuilder.macScreen = screenName;
                elsaVikTracker.setElementInfo(logsBuilder, elementInfo, biRecord.elementId);
                String elementParentId = biRecord.elementParentId;
                // The parent element is optional, and when it is found, a missing name or type is
                // stored as "".
                if (parentInfo != null) {
                    String parentName = parentInfo.name;
                    logsBuilder.macElementParent = parentName == null ? "" : parentName;
                    logsBuilder.macElementParentId = elementParentId;
                    String parentType = parentInfo.type;
                    logsBuilder.macElementParentType = parentType != null ? parentType : "";
                }
                elsaVikTracker.setTemplateInfo(logsBuilder, moduleInfo, biRecord.templateId, logId);
                // Takes the ids that BiLogger passed, where "0" stands for no family member.
                logsBuilder.macFamilyUserId = familyMemberId;
                logsBuilder.macFamilyUserIdCode = familyMemberIdCode;
                // Without a family member, the logged-in user is reported as the family user
                if (!Intrinsics.areEqual(logsBuilder.macUserId, "0") && Intrinsics.areEqual(logsBuilder.macFamilyUserId, "0")) {
                    logsBuilder.macFamilyUserId = logsBuilder.macUserId;
                    logsBuilder.macFamilyUserIdCode = logsBuilder.macUserIdCode;
                }
                // Caller variables are added after those already in the builder, replacing any
                // with the same key.
                if (variables != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) variables.entrySet()) {
                        ((Map) logsBuilder.macVariables).put(entry.getKey(), entry.getValue());
                    }
                }
                strToJson = new Gson().toJson(new LogItem(logsBuilder));
                Intrinsics.checkNotNullExpressionValue(strToJson, "Gson().toJson(LogItem(baseLog))");
            } catch (Exception e) {
                LogEntry errorEntry = elsaVikTracker.createLogsBuilder();
                errorEntry.logType = "BusinessEvent";
                errorEntry.level = "Error";
                errorEntry.description = String.format("%s - שגיאה בניסיון לחלוץ את", new Object[]{logId});
                strToJson = new Gson().toJson(new LogItem(errorEntry));
                Intrinsics.checkNotNullExpressionValue(strToJson, "Gson().toJson(LogItem(baseLog))");
            }
        }
        // Writes both normal and error entries.
        Timber.tag("BiLogger").log(i, strToJson);
    }
}
