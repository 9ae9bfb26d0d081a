package obligation;

import java.util.HashSet;
import java.util.Set;

/**
 * The section types a request-to-doctor summary offers. A type is enabled unless it was added to
 * disabledTypes.
 */
public final class SectionSettings {
    public final Set<Integer> disabledTypes = new HashSet<>();

    public final Setting forType(int sectionType) {
        return new Setting(!disabledTypes.contains(sectionType));
    }

    /** The setting of one section type. */
    public static final class Setting {
        public final boolean enabled;

        public Setting(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
