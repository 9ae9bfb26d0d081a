/*
 * Contract for member operations keyed by a numeric customer id and a member id string, each
 * returning an RxJava Completable or Single.
 */
package app.member3;

import io.reactivex.Single;
import io.reactivex.Completable;

public interface MemberRepository {
    Completable markDialogShown(int customerId, String memberId);

    Completable register(int customerId, String memberId);

    Single getCoronaEligibility(int customerId, String memberId);

    Completable unregister(int customerId, String memberId);

    Single getVaccinationDetails(int customerId, String memberId);
}
