package zenvevo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Tells which app module (the ids of the configuration's force-update and maintenance lists) a
 * screen belongs to: module id -> simple names of its activities. The tree holds no such
 * module-id data (the bundled configuration lists none), so no activity maps to a module and
 * ZenveVoInspector checks none until the ids are known.
 */
public final class ActivityToModuleIdMapper {
    public static final Map<String, List<String>> moduleActivities = Collections.emptyMap();
}
