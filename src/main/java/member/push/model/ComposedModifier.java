package member.push.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The push definitions of one member, by technical id, over the platforms of the member's devices. */
public final class ComposedModifier {
    public final String entityType;
    public final String technicalId;
    public final List<ApiClientGroup> platforms;

    public ComposedModifier(String entityType, String technicalId, List<ApiClientGroup> platforms) {
        this.entityType = entityType;
        this.technicalId = technicalId;
        this.platforms = platforms;
    }

    /** Bit 1 of mask leaves entityType unset. */
    public ComposedModifier(String entityType, String technicalId, List<ApiClientGroup> platforms, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : entityType, technicalId, platforms);
    }
}
