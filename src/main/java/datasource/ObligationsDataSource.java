/*
 * Declares the obligations queries as RxJava Singles, each emitting one result or an error.
 * Callers key them by a member id, or by a code, id and obligation number.
 */
package datasource;

import com.renletix.obnetec.api.obligations.model.ExchangeProviderBody;
import com.renletix.obnetec.api.obligations.model.ReferralDraftRaw;

import java.util.List;

import obligations.treatment.ExchangeProviderEntity;
import obligations.treatment.PreferredEditProvidersEntity;
import obligations.treatment.PreferredProvider;

import io.reactivex.Single;

/**
 * The obligations queries, each answered as a mapped entity. obligations.providers.ObligationsRepository
 * serves them from the obligations service.
 */
public interface ObligationsDataSource {
    Single<PreferredEditProvidersEntity> getPreferredEditProviders(int code, String id, String obligationNumber);

    /**
     * This query and the three treatment queries return a raw Single, so callers must cast the
     * emitted value.
     */
    Single getObligations(int memberId, String lang);

    Single getTreatmentCodes(int memberId, String query);

    Single getTreatmentFields(int memberId, String query);

    Single getTreatmentPlaces(int memberId, String query);

    Single<ExchangeProviderEntity> getExchangeProvider(int code, String id, String obligationNumber, ExchangeProviderBody body);

    Single<List<PreferredProvider>> getPreferredProviders(int memberId, String obligationId, List<String> exchangeItems);

    Single<ReferralDraftRaw> fetchDraftData(int groupId, String memberId);
}
