package app.member3;

import app.rx2.q_2;

/**
 * Read access to one member's records, keyed by customer id and member id.
 */
public interface MemberRepository {
    ue0.a_2 getMemberVaccinationCount(int customerId, String memberId);

    ue0.a_2 getMemberVaccinations(int customerId, String memberId);

    q_2 getCoronaEligibility(int customerId, String memberId);

    ue0.a_2 getVaccinationsByDate(int customerId, String memberId);

    q_2 getVaccinationDetails(int customerId, String memberId);
}
