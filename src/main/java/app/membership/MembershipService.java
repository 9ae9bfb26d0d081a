package app.membership;

import app.rx2.a_2;
import app.rx2.q_2;

/**
 * Authorization and claim methods differ only in the code their implementation passes.
 */
public interface MembershipService {

    a_2 getAuthorizations(int i, String memberId);

    a_2 getClaims(int i, String memberId);

    q_2 getPendingAuthorizations(int i, String memberId);

    q_2 getPendingClaims(int i, String memberId);

    a_2 getClaimsSummary(int i, String memberId);

}
