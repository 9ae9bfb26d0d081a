/*
 * Implements the topic API by delegating each call straight to a ReferralsSource. fetchTopics goes
 * to fetchFamilyMembers, and fetchServiceTopics goes to submitRequest, with every argument passed
 * unchanged and in the same order. No mapping, caching or threading happens here.
 */
package app.refundrequest;

import java.util.List;

import app.eligibility2.MiteFenConsultant;
import kotlin.jvm.internal.Intrinsics;
import referrals.ReferralsSource;
import io.reactivex.Single;

public final class RefundTopicApiImpl implements RefundTopicApi {

    public final ReferralsSource dataSource;

    public RefundTopicApiImpl(ReferralsSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    @Override
    public Single<List<MiteFenConsultant>> fetchTopics(String type) {
        // type is forwarded without a null check.
        return this.dataSource.fetchFamilyMembers(type);
    }

    @Override
    public Single fetchServiceTopics(int code, String innerCode, String eventDate, String serviceCode, String serviceNumerator, String serviceCharacteristic, String supplierType, String supplierId, String supplierName) {
        // Seven string arguments are null-checked. code is a primitive and innerCode is not
        // checked, so innerCode may reach the source as null.
        Intrinsics.checkNotNullParameter(eventDate, "eventDate");
        Intrinsics.checkNotNullParameter(serviceCode, "serviceCode");
        Intrinsics.checkNotNullParameter(serviceNumerator, "serviceNumerator");
        Intrinsics.checkNotNullParameter(serviceCharacteristic, "serviceCharacteristic");
        Intrinsics.checkNotNullParameter(supplierType, "supplierType");
        Intrinsics.checkNotNullParameter(supplierId, "supplierId");
        Intrinsics.checkNotNullParameter(supplierName, "supplierName");
        return this.dataSource.submitRequest(code, innerCode, eventDate, serviceCode, serviceNumerator, serviceCharacteristic, supplierType, supplierId, supplierName);
    }
}
