package app.refundrequest;

import java.util.List;

import app.eligibility2.MiteFenConsultant;
import eg0.j_2;
import referrals.ReferralsSource;
import app.rx2.q_2;

public final class RefundTopicApiImpl implements RefundTopicApi {

    public final ReferralsSource dataSource;

    public RefundTopicApiImpl(ReferralsSource dataSource) {
        j_2.g(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    @Override
    public q_2<List<MiteFenConsultant>> fetchTopics(String type) {
        // Topics come from fetchFamilyMembers, with the type passed through untouched.
        return this.dataSource.fetchFamilyMembers(type);
    }

    @Override
    public q_2 fetchServiceTopics(int code, String innerCode, String eventDate, String serviceCode, String serviceNumerator, String serviceCharacteristic, String supplierType, String supplierId, String supplierName) {
        // innerCode is the only string argument left out of these checks.
        j_2.g(eventDate, "eventDate");
        j_2.g(serviceCode, "serviceCode");
        j_2.g(serviceNumerator, "serviceNumerator");
        j_2.g(serviceCharacteristic, "serviceCharacteristic");
        j_2.g(supplierType, "supplierType");
        j_2.g(supplierId, "supplierId");
        j_2.g(supplierName, "supplierName");
        // Arguments pass through positionally, so reordering either signature silently swaps
        // same-typed strings such as supplierId and supplierName.
        return this.dataSource.submitRequest(code, innerCode, eventDate, serviceCode, serviceNumerator, serviceCharacteristic, supplierType, supplierId, supplierName);
    }
}
