/*
 * Implements MemberRepository as a thin pass-through: every method checks that the member id is
 * non-null and returns one MembershipService call unchanged, adding no caching, mapping or
 * scheduling.
 */
package app.member3;

import kotlin.jvm.internal.Intrinsics;

import app.membership.MembershipService;

import io.reactivex.Single;
import io.reactivex.Completable;

public final class MemberRepositoryImpl implements MemberRepository {

    /**
     * The only collaborator; all five methods forward to it, so threading and error behaviour come
     * entirely from the streams it returns.
     */
    public final MembershipService remoteDataSource;

    public MemberRepositoryImpl(MembershipService remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public final Completable markDialogShown(int customerId, String memberId) {
        // A null member id throws at once instead of reaching the service; the same guard comes
        // before each forwarded call in this class.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.remoteDataSource.getAuthorizations(customerId, memberId);
    }

    @Override
    public final Completable register(int customerId, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.remoteDataSource.getClaims(customerId, memberId);
    }

    @Override
    public final Single getCoronaEligibility(int customerId, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.remoteDataSource.getPendingClaims(customerId, memberId);
    }

    @Override
    public final Completable unregister(int customerId, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.remoteDataSource.getClaimsSummary(customerId, memberId);
    }

    @Override
    public final Single getVaccinationDetails(int customerId, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.remoteDataSource.getPendingAuthorizations(customerId, memberId);
    }
}
