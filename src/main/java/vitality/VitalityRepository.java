/*
 * Declares the vitality operations as RxJava Singles, each emitting one value or one error.
 * VitalityRepositoryImpl forwards every method to a single LoginApi call.
 */
package vitality;

import io.reactivex.Single;

import kotlin.Unit;

import vitality.model.VitalityEnrollment;
import vitality.model.VitalityMembership;
import vitality.model.VitalityRegistrationRenewal;
import vitality.model.VitalityResetAndRenewSubscription;
import vitality.model.VitalityStatus;
import vitality.model.VitalityToObnetecEnrollment;

public interface VitalityRepository {
    /**
     * Both lookups by long id yield a VitalityRegistrationRenewal.
     */
    Single<VitalityRegistrationRenewal> cancelMembership(long id);

    Single<VitalityRegistrationRenewal> getVitalityItem(long id);

    Single<VitalityRegistrationRenewal> getVitalityQuery(VitalityResetAndRenewSubscription vitalityLogin);

    /**
     * The three answer operations return Single<Unit>, which only signals completion, and they
     * share the same parameter shape.
     */
    Single<Unit> submitAnswers(int assistanceType, String assistanceTypeString, VitalityToObnetecEnrollment vitalityMembers);

    Single<VitalityMembership> register(VitalityEnrollment record);

    Single<VitalityStatus> getTestResultDetails(int assistanceType, String assistanceTypeString, String technicalId);

    Single<Unit> updateAnswers(int assistanceType, String assistanceName, VitalityToObnetecEnrollment vitalityMembers);

    Single<Unit> deleteAnswers(int assistanceType, String assistanceName, VitalityToObnetecEnrollment vitalityMembers);
}
