/*
 * Implements the vitality repository by forwarding each call to one LoginApi method and returning
 * its Single unchanged. Only register alters its input, rewriting the e-mail address outside
 * production based on the environment held by the dispatcher. The method names differ from the
 * data-source names, so the mapping has to be read per method; for example, cancelMembership calls
 * fetchCustomerDetails and deleteAnswers calls requestNotifications.
 */
package vitality;

import app.common.StringBuilders;

import app.login.api.LoginApi;

import environment.AuthenticationEnvironment;
import environment.AuthenticationEnvironmentDispatcher;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vitality.model.VitalityEnrollment;
import vitality.model.VitalityMembership;
import vitality.model.VitalityRegistrationRenewal;
import vitality.model.VitalityResetAndRenewSubscription;
import vitality.model.VitalityStatus;
import vitality.model.VitalityToObnetecEnrollment;

public final class VitalityRepositoryImpl implements VitalityRepository {
    public final AuthenticationEnvironmentDispatcher authEnvironmentDispatcher;
    public final LoginApi dataSource;

    /** Read by the renewal mapper in doctors.ResultMapper; reading it loads this class. */
    public static final int INITIAL_VALUE = 0;

    static {
        // Builds a Companion once when the class loads and discards it; the Companion has no
        // fields or methods, so this does nothing beyond creating that object.
        new Companion(null);
    }

    public VitalityRepositoryImpl(LoginApi vitalityDataSource, AuthenticationEnvironmentDispatcher authenticationEnvironmentDispatcher) {
        Intrinsics.checkNotNullParameter(vitalityDataSource, "vitalityDataSource");
        Intrinsics.checkNotNullParameter(authenticationEnvironmentDispatcher, "authenticationEnvironmentDispatcher");
        this.dataSource = vitalityDataSource;
        this.authEnvironmentDispatcher = authenticationEnvironmentDispatcher;
    }

    @Override
    public final Single<VitalityMembership> register(VitalityEnrollment record) {
        AuthenticationEnvironment environment = this.authEnvironmentDispatcher.environment.getEnvironment();
        // Outside production the e-mail address gets the "VIT-MAC" prefix
        if (environment != null && environment != AuthenticationEnvironment.PRODUCTION) {
            VitalityEnrollment vitalityRecord = new VitalityEnrollment(record.technicalId, record.firstName, record.gender, StringBuilders.of("VIT-MAC").append(record.emailAddress).toString(), record.birthDate);
            return this.dataSource.submitRegistration(vitalityRecord);
        }
        // A null environment is treated like production, and the record is sent unchanged.
        return this.dataSource.submitRegistration(record);
    }

    @Override
    public final Single<VitalityStatus> getTestResultDetails(int assistanceType, String assistanceTypeString, String technicalId) {
        // Only technicalId is null-checked; assistanceTypeString is passed through as given.
        Intrinsics.checkNotNullParameter(technicalId, "technicalId");
        return this.dataSource.loginWithCredentials(assistanceType, assistanceTypeString, technicalId);
    }

    @Override
    public final Single<VitalityRegistrationRenewal> getVitalityItem(long customerId) {
        // getVitalityItem and cancelMembership take the same id but call different data-source
        // methods, fetchCustomerInfo and fetchCustomerDetails.
        return this.dataSource.fetchCustomerInfo(customerId);
    }

    @Override
    public final Single<Unit> submitAnswers(int assistanceType, String assistanceName, VitalityToObnetecEnrollment vitalityMembers) {
        // The three answer methods pass the same arguments to requestAppointment, requestMessages
        // and requestNotifications respectively.
        return this.dataSource.requestAppointment(assistanceType, assistanceName, vitalityMembers);
    }

    @Override
    public final Single<Unit> updateAnswers(int assistanceType, String assistanceName, VitalityToObnetecEnrollment vitalityMembers) {
        return this.dataSource.requestMessages(assistanceType, assistanceName, vitalityMembers);
    }

    @Override
    public final Single<VitalityRegistrationRenewal> getVitalityQuery(VitalityResetAndRenewSubscription vitalityLogin) {
        return this.dataSource.fetchUserInfo(vitalityLogin);
    }

    @Override
    public final Single<Unit> deleteAnswers(int assistanceType, String assistanceName, VitalityToObnetecEnrollment vitalityMembers) {
        return this.dataSource.requestNotifications(assistanceType, assistanceName, vitalityMembers);
    }

    @Override
    public final Single<VitalityRegistrationRenewal> cancelMembership(long customerId) {
        return this.dataSource.fetchCustomerDetails(customerId);
    }

    /**
     * Empty holder with a marker-parameter constructor; it carries no behavior.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
