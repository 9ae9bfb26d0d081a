package app.member3;

import eg0.j_2;

import app.membership.MembershipService;

import app.rx2.q_2;

/**
 * Each method hands its two arguments to one membership-service call and returns that call's
 * result as it is. The called service method, not this method's name, decides what data comes
 * back.
 */
public final class MemberRepositoryImpl implements MemberRepository {

    public final MembershipService remoteDataSource;

    /**
     * The service is fixed here and shared by every call on this instance.
     */
    public MemberRepositoryImpl(MembershipService remoteDataSource) {
        j_2.g(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public final ue0.a_2 getMemberVaccinationCount(int customerId, String memberId) {
        j_2.g(memberId, "memberId");
        return this.remoteDataSource.getAuthorizations(customerId, memberId);
    }

    @Override
    public final ue0.a_2 getMemberVaccinations(int customerId, String memberId) {
        j_2.g(memberId, "memberId");
        return this.remoteDataSource.getClaims(customerId, memberId);
    }

    @Override
    public final q_2 getCoronaEligibility(int customerId, String memberId) {
        j_2.g(memberId, "memberId");
        return this.remoteDataSource.getPendingClaims(customerId, memberId);
    }

    @Override
    public final ue0.a_2 getVaccinationsByDate(int customerId, String memberId) {
        j_2.g(memberId, "memberId");
        return this.remoteDataSource.getClaimsSummary(customerId, memberId);
    }

    @Override
    public final q_2 getVaccinationDetails(int customerId, String memberId) {
        j_2.g(memberId, "memberId");
        return this.remoteDataSource.getPendingAuthorizations(customerId, memberId);
    }
}
