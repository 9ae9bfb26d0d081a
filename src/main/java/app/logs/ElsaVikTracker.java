/*
 * Fills a LogEntry's element and event fields from screen and module metadata, and creates new
 * entries through a factory at the level the auth component resolves. setTemplateInfo reads the
 * element and screen names already stored on the entry. So setElementInfo, and whatever sets the
 * screen name, must run before it for the placeholders to be filled.
 */
package app.logs;

import app.auth.AuthLevel;

import app.auth.EventFactory;

import app.elsavik.ElsaVikRepository;

import app.log.LogEntry;

import kotlin.text.StringsKt;

import bilogsmodel.ModuleInfo;

import bilogsmodel.ScreenInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcat;

import app.landevex.LogBackend;

public final class ElsaVikTracker implements LogBackend {
    public final AuthLevel eventTrackerManager;
    public final ElsaVikIdParser elsaVikIdParser;
    public final ElsaVikRepository elsaVikRepository;
    public final EventFactory logsBuilderFactory;

    static {
        new Companion(null);
    }

    public final void setElementInfo(LogEntry logEntry, ScreenInfo screenInfo, String screenId) {
        // Throws when the info, its name or its type is null, so nothing is written unless all
        // three are present.
        if ((screenInfo != null ? screenInfo.name : null) == null || screenInfo.type == null) {
            throw new IllegalStateException("Can't set element info");
        }
        logEntry.macElementId = screenId;
        logEntry.macElement = screenInfo.name;
        logEntry.macElementType = screenInfo.type;
    }

    /**
     * Throws without touching the entry when the module info or its template is null.
     */
    public final void setTemplateInfo(LogEntry logEntry, ModuleInfo moduleInfo, String fallbackName, String eventId) {
        if ((moduleInfo != null ? moduleInfo.template : null) == null) {
            throw new IllegalStateException("Can't set template info");
        }
        logEntry.macEventId = eventId;
        String template = moduleInfo.template;
        String macElement = logEntry.macElement;
        String macScreen = logEntry.macScreen;
        // Default event text is a fixed prefix joined to the fallback name, used only when the
        // template is empty.
        String event = StringConcat.join("\u05d7\u05e1\u05e8", fallbackName);
        // Placeholders are replaced case-sensitively, and only when the matching value is
        // non-empty. Example: "Open {element0} on {screen}" with element "Buy" and screen "Home"
        // becomes "Open Buy on Home".
        if (template != null && template.length() != 0) {
            if (macElement != null && macElement.length() != 0) {
                template = StringsKt.replace(template, "{element0}", macElement, false);
            }
            if (macScreen != null && macScreen.length() != 0) {
                template = StringsKt.replace(template, "{screen}", macScreen, false);
            }
        }
        if (template != null && template.length() != 0) {
            event = template;
        }
        logEntry.macEvent = event;
        // Only an action exactly equal to "Load" marks the event as a system response. Any other
        // value, including null, counts as a user action.
        logEntry.macEventGenerator = Intrinsics.areEqual(moduleInfo.action, "Load") ? "SystemResponse" : "UserAction";
    }

    /**
     * Each call asks the factory for a fresh entry, passing the level resolved at that moment.
     */
    public final LogEntry createLogsBuilder() {
        return logsBuilderFactory.buildEvent(eventTrackerManager.resolveLevel());
    }

    /**
     * Returns null when the repository has no entry for the id.
     */
    public final ScreenInfo fetchElementInfo(String id) {
        return elsaVikRepository.getEntry(id);
    }

    public ElsaVikTracker(ElsaVikIdParser elsaVikIdParser, ElsaVikRepository elsaVikRepository, EventFactory logsBuilderFactory, AuthLevel eventTrackerManager) {
        this.elsaVikIdParser = elsaVikIdParser;
        this.elsaVikRepository = elsaVikRepository;
        this.logsBuilderFactory = logsBuilderFactory;
        this.eventTrackerManager = eventTrackerManager;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
