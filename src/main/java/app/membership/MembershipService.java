/*
 * Declares calls that take a numeric identifier and a member id; three complete without a value
 * (Completable) and two emit one result (Single).
 */
package app.membership;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MembershipService {

    Completable getAuthorizations(int i, String memberId);

    Completable getClaims(int i, String memberId);

    Single getPendingAuthorizations(int i, String memberId);

    Single getPendingClaims(int i, String memberId);

    Completable getClaimsSummary(int i, String memberId);

}
