/*
 * Implements MemberListSource by calling SummonService.fetchMembers and converting the emitted
 * value with EvroNoMapper, used as the map function of the returned Single.
 */
package app.servicemapping;

import app.clinic.model.RecentDoctor;
import app.members.MemberListSource;
import app.fentetix.EvroNoMapper;
import app.summon.SummonService;

import java.util.List;
import io.reactivex.Single;

public final class SummonServiceRepository implements MemberListSource {
    public final SummonService service;
    public final EvroNoMapper mapper;

    public SummonServiceRepository(SummonService summonService, EvroNoMapper evroNoMapper) {
        this.service = summonService;
        this.mapper = evroNoMapper;
    }

    /**
     * An error from the service passes through map unchanged, and an exception thrown by the
     * mapper becomes the Single's error.
     */
    @Override
    public final Single<List<RecentDoctor>> fetchMembers(int i, String str) {
        // Both arguments are forwarded unchanged. The service result is then handed to the mapper.
        return this.service.fetchMembers(i, str).map(this.mapper);
    }
}
