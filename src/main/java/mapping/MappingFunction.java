package mapping;

import app.mydocuments2.MyDocumentsRepository;
import app.mydocuments2.ReferralSortComparator;

import com.renletix.obnetec.api.mydocuments.model.ReferralsRaw;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

/**
 * Maps a documents response of MyDocumentsRepository. Kind 1, the one the repository uses, maps
 * the referrals with the repository's referrals mapper and sorts them newest first.
 */
public final class MappingFunction implements Function {
    public final MyDocumentsRepository repository;
    public final boolean forceRedirectedKey;
    public final int kind;

    public MappingFunction(MyDocumentsRepository repository, boolean forceRedirectedKey, int kind) {
        this.repository = repository;
        this.forceRedirectedKey = forceRedirectedKey;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return CollectionsKt.sortedWith(this.repository.referralsMapper.map((ReferralsRaw) value, this.forceRedirectedKey), new ReferralSortComparator<>());
    }
}
