package app.timeline2;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

import app.menu2.ScheduleMenuItem;

/**
 * The timeline's BI log codes, per tab category: one for each FAB menu item and one for opening and
 * closing the FAB menu. The code values themselves are not part of this source; until entries are
 * put here, a category has no map and its callers log nothing.
 */
public final class RequestCodes {

    public enum FabAction {
        OPEN_FAB,
        CLOSE_FAB
    }

    public final Map<TimelineCategory, Map<ScheduleMenuItem, String>> firebaseCodes = new EnumMap<>(TimelineCategory.class);
    public final Map<TimelineCategory, Map<FabAction, String>> fabCodesBySection = new EnumMap<>(TimelineCategory.class);

    @Inject
    public RequestCodes() {
    }
}
