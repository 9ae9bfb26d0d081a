/*
 * Pairs a platform name with its devices. The mask-and-marker constructor follows Kotlin's
 * default-argument calling pattern.
 */
package member.push.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The devices of one platform. */
public final class ApiClientGroup {
    public final String platform;
    public final List<ApiClient> devices;

    public ApiClientGroup(String platform, List<ApiClient> devices) {
        this.platform = platform;
        this.devices = devices;
    }

    /** Bit 1 of mask leaves platform unset. */
    public ApiClientGroup(String platform, List<ApiClient> devices, int mask, DefaultConstructorMarker marker) {
        // With mask 1 or 3 the platform is null; with mask 0 or 2 the given platform is kept.
        this((mask & 1) != 0 ? null : platform, devices);
    }
}
