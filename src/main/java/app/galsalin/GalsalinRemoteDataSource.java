/*
 * Holds the OdoroService and the GalsalinStepMapper, which GalsalinRepository reads directly to
 * make calls and map raw responses; the constructor rejects null for either.
 */
package app.galsalin;

import kotlin.jvm.internal.Intrinsics;

import app.service.OdoroService;

public final class GalsalinRemoteDataSource {
    public final GalsalinStepMapper galsalinMapper;
    public final OdoroService service;

    public GalsalinRemoteDataSource(OdoroService galsalinService, GalsalinStepMapper galsalinStepMapper) {
        Intrinsics.checkNotNullParameter(galsalinService, "service");
        Intrinsics.checkNotNullParameter(galsalinStepMapper, "galsalinMapper");
        this.service = galsalinService;
        this.galsalinMapper = galsalinStepMapper;
    }
}
