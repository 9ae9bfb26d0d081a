/*
 * Immutable pair of an ElmeTixApi service and a LabMapper; the constructor rejects null for either
 * one through the Kotlin null-parameter check.
 */
package app.mapping2;

import elmetix.ElmeTixApi;
import kotlin.jvm.internal.Intrinsics;
import mappers.LabMapper;

public final class ServiceMapperHolder {

    public final ElmeTixApi service;
    public final LabMapper mapper;

    public ServiceMapperHolder(ElmeTixApi service, LabMapper mapper) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(mapper, "mapper");

        this.service = service;
        this.mapper = mapper;
    }

}
